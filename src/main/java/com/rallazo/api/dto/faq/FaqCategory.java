package com.rallazo.api.dto.faq;

import java.util.List;

import serialization.ApiField;
import serialization.ConsentField;

/**
 * This class defines the data model for FaqCategory.
 */

public class FaqCategory {

    /**
     * Package-private, unlike items, so code in the same package can read or assign it directly.
     */
    @ConsentField
    @ApiField("Category")
    FaqTextDto category;

    @ConsentField
    @ApiField("Items")
    private List<FaqQuestion> items;

    public FaqTextDto getCategory() {
        return category;
    }

    public List<FaqQuestion> getItems() {
        return items;
    }
}
