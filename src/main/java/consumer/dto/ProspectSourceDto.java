/*
 * Gson mapping of a prospect's consumer status, product code and source code as three strings.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class ProspectSourceDto {
    @SerializedName("ConsumerStatus")
    public String consumerStatus;

    @SerializedName("ProductCode")
    public String productCode;

    @SerializedName("SourceCode")
    public String sourceCode;
}
