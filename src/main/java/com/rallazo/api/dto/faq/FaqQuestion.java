package com.rallazo.api.dto.faq;

import java.util.List;

import serialization.ApiField;
import serialization.ConsentField;

/**
 *
 * This class defines the faq question object.
 *
 */
public class FaqQuestion {

    @ConsentField
    @ApiField("Question")
    private String question;

    @ConsentField
    @ApiField("Answer")
    private String answer;

    @ConsentField
    @ApiField("Categories")
    private List<FaqTextDto> categories = null;

    /**
     * Both getters return the stored values as they are; either is null if never assigned.
     */
    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
