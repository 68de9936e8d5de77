/*
 * Pairs a "FriendlyName" with its display "Text" for FAQ categories. The getters come before the
 * fields they return, which has no effect in Java.
 */
package com.rallazo.api.dto.faq;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 *  Referenced in FAQ Response
 */
public class FaqTextDto {

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getText() {
        return text;
    }

    @Expose
    @SerializedName("FriendlyName")
    private String friendlyName;

    @Expose
    @SerializedName("Text")
    private String text;
}
