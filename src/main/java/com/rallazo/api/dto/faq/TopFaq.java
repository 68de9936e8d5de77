package com.rallazo.api.dto.faq;

import java.util.List;

import serialization.ApiField;
import serialization.ConsentField;

/**
 * This class describes the data model for top faq DTO objects.
 */
public class TopFaq {

    @ConsentField
    @ApiField("Title")
    private String title;

    public String getTitle() {
        return title;
    }

    @ConsentField
    @ApiField("Items")
    private List<FaqQuestion> items;

    /**
     * Hands back the stored list, not a copy; it is null until assigned.
     */
    public List<FaqQuestion> getItems() {
        return items;
    }
}
