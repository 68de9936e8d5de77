package com.rallazo.api.dto.faq;

import serialization.ApiField;
import serialization.ConsentField;

/**
 *  Referenced in FAQ Response
 */
public class FaqTextDto {

    /**
     * There are getters only; both fields map to the FriendlyName and Text keys.
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    public String getText() {
        return text;
    }

    @ConsentField
    @ApiField("FriendlyName")
    private String friendlyName;

    @ConsentField
    @ApiField("Text")
    private String text;
}
