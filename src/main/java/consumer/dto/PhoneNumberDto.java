package consumer.dto;

import s7.c_2;

public class PhoneNumberDto {
    @c_2("Number")
    public String number;

    /**
     * Primitive boolean here; AlternativePhoneNumberDto holds the same field as a String.
     */
    @c_2("IsTextable")
    public boolean textable;
}
