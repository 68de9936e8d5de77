/*
 * Gson mapping of a billing address, with public fields bound to the JSON keys named in each
 * @SerializedName.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class BillingAddressDto {
    @SerializedName("CompanyName")
    public String companyName;

    @SerializedName("AddressLine1")
    public String addressLine1;

    @SerializedName("AddressLine2")
    public String addressLine2;

    @SerializedName("AddressLine3")
    public String addressLine3;

    @SerializedName("City")
    public String city;

    /**
     * The US state code and the province are separate keys, and both may be present.
     */
    @SerializedName("USStateCode")
    public String usStateCode;

    @SerializedName("Province")
    public String province;

    @SerializedName("ISOCountryCode")
    public String isoCountryCode;

    @SerializedName("PostCode")
    public String postCode;

    /**
     * A primitive boolean, so a missing IsBusinessAddress key leaves it false.
     */
    @SerializedName("IsBusinessAddress")
    public boolean businessAddress;
}
