package com.rallazo.api.dto.faq;

import java.util.List;

import serialization.ApiField;
import serialization.ConsentField;

/**
 *
 * This class defines the data model for faq response DTO.
 *
 */

public class FaqResponse {

    @ConsentField
    @ApiField("TopFaq")
    private TopFaq topFaq;

    @ConsentField
    @ApiField("Faq")
    private List<FaqCategory> faq;

    /**
     * Returns the stored list itself, so a change made by one caller is seen by every holder.
     */
    public List<FaqCategory> getFaq() {
        return faq;
    }

    public TopFaq getTopFaq() {
        return topFaq;
    }
}
