package consumer.dto;

import s7.c_2;

/**
 * Held as a String here, while PhoneNumberDto holds the same field as a primitive boolean.
 */
public class AlternativePhoneNumberDto {
    @c_2("Number")
    public String number;

    @c_2("IsTextable")
    public String textable;
}
