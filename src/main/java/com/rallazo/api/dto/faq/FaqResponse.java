package com.rallazo.api.dto.faq;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 *
 * This class defines the data model for faq response DTO.
 *
 */

public class FaqResponse {

    @Expose
    @SerializedName("TopFaq")
    private TopFaq topFaq;

    @Expose
    @SerializedName("Faq")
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
