/*
 * Wraps the FaqResponse found under the "Faqs" key and compares, hashes and prints by that one
 * value.
 */
package com.rallazo.api.dto.faq;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * This class is the wrapper object that holds the faq response
 */
public class TopFaqWrapper {

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality requires the exact same class and then delegates to FaqResponse.equals.
        // FaqResponse defines no equals of its own, so two wrappers match only when they hold the
        // same FaqResponse instance or both hold null.
        if (o != null && getClass() == o.getClass()) {
            TopFaqWrapper that = (TopFaqWrapper) o;
            return Objects.equals(faqs, that.faqs);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(faqs);
    }

    public FaqResponse getFaqs() {
        return faqs;
    }

    @Override
    public String toString() {
        return "TopFaqWrapperDto(faqs=" + faqs + ")";
    }

    @Expose
    @SerializedName("Faqs")
    private FaqResponse faqs;
}
