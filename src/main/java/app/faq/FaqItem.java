/*
 * Holds one FAQ question and its answer, with equality and hashing based on both strings, either
 * of which may be null.
 */
package app.faq;

import java.util.Objects;

public class FaqItem {
    private final String question;
    private final String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance never equals a plain FaqItem, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        FaqItem faqItem = (FaqItem) o;
        return Objects.equals(question, faqItem.question)
                && Objects.equals(answer, faqItem.answer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(question, answer);
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public String toString() {
        return "FaqItem{" +
                "question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
