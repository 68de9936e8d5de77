/*
 * Gson mapping of an alternative phone number; its textable flag is held as a String.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class AlternativePhoneNumberDto {
    @SerializedName("Number")
    public String number;

    @SerializedName("IsTextable")
    public String textable;
}
