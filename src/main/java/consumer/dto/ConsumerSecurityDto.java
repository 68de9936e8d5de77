/*
 * Gson mapping of a consumer's security question code and email address.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class ConsumerSecurityDto {
    @SerializedName("QuestionCode")
    public String questionCode;

    @SerializedName("Email")
    public String email;
}
