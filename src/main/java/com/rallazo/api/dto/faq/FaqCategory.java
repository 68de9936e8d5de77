/*
 * Groups FAQ questions under one category: the text comes from the "Category" object and the
 * questions from the "Items" array. Either stays null when its key is absent.
 */
package com.rallazo.api.dto.faq;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * This class defines the data model for FaqCategory.
 */

public class FaqCategory {

    @Expose
    @SerializedName("Category")
    FaqTextDto category;

    @Expose
    @SerializedName("Items")
    private List<FaqQuestion> items;

    public FaqTextDto getCategory() {
        return category;
    }

    public List<FaqQuestion> getItems() {
        return items;
    }
}
