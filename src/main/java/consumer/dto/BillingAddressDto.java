package consumer.dto;

import s7.c_2;

/**
 * Same fields as DeliveryAddressDto, but a separate type; ProfileDto's delivery getters read only
 * DeliveryAddressDto.
 */
public class BillingAddressDto {
    @c_2("CompanyName")
    public String companyName;

    @c_2("AddressLine1")
    public String addressLine1;

    @c_2("AddressLine2")
    public String addressLine2;

    @c_2("AddressLine3")
    public String addressLine3;

    @c_2("City")
    public String city;

    @c_2("USStateCode")
    public String usStateCode;

    @c_2("Province")
    public String province;

    @c_2("ISOCountryCode")
    public String isoCountryCode;

    @c_2("PostCode")
    public String postCode;

    @c_2("IsBusinessAddress")
    public boolean businessAddress;
}
