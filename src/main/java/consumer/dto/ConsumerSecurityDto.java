package consumer.dto;

import s7.c_2;

/**
 * Declares no equals, so ProfileDto.equals matches this field only by instance identity.
 */
public class ConsumerSecurityDto {
    @c_2("QuestionCode")
    public String questionCode;

    @c_2("Email")
    public String email;
}
