/*
 * Holds one FAQ entry read from "Question", "Answer" and a "Categories" list of FaqTextDto values.
 * Only the question and answer have getters.
 */
package com.rallazo.api.dto.faq;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 *
 * This class defines the faq question object.
 *
 */
public class FaqQuestion {

    @Expose
    @SerializedName("Question")
    private String question;

    @Expose
    @SerializedName("Answer")
    private String answer;

    @Expose
    @SerializedName("Categories")
    private List<FaqTextDto> categories = null;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
