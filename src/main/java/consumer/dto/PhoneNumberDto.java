/*
 * Gson mapping of a primary phone number and its textable flag.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberDto {
    @SerializedName("Number")
    public String number;

    @SerializedName("IsTextable")
    public boolean textable;
}
