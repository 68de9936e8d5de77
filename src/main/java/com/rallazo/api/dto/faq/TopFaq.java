package com.rallazo.api.dto.faq;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * This class describes the data model for top faq DTO objects.
 */
public class TopFaq {

    @Expose
    @SerializedName("Title")
    private String title;

    public String getTitle() {
        return title;
    }

    @Expose
    @SerializedName("Items")
    private List<FaqQuestion> items;

    /**
     * Hands back the stored list, not a copy; it is null until assigned.
     */
    public List<FaqQuestion> getItems() {
        return items;
    }
}
