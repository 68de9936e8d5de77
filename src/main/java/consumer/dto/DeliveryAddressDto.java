/*
 * Gson mapping of a delivery address; ProfileDto reads it through null-safe getDelivery accessors.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class DeliveryAddressDto {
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
     * ProfileDto.getDeliveryStateOrProvince returns this only when isoCountryCode is exactly
     * "USA"; otherwise it returns province.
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
     * A primitive boolean, so a missing key leaves it false.
     */
    @SerializedName("IsBusinessAddress")
    public boolean businessAddress;
}
