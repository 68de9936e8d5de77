/*
 * Groups two lists of FAQ categories, a top list and a full category list. Each list is replaced
 * by the immutable empty list when null, so the getters never return null. Equality and hashing
 * compare both lists by content and by order.
 */
package app.faq;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FaqWrapper {
    private final List<FaqCategory> topFaqList;
    private final List<FaqCategory> faqCategoryList;

    public FaqWrapper(List<FaqCategory> topFaqList, List<FaqCategory> faqCategoryList) {
        // A non-null list is kept by reference rather than copied, so later changes by the caller
        // are visible through the getters.
        if (topFaqList == null) {
            this.topFaqList = Collections.emptyList();
        } else {
            this.topFaqList = topFaqList;
        }

        if (faqCategoryList == null) {
            this.faqCategoryList = Collections.emptyList();
        } else {
            this.faqCategoryList = faqCategoryList;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaqWrapper that = (FaqWrapper) o;
        // No null checks are needed here, because the constructor guarantees that both fields are
        // non-null.
        return topFaqList.equals(that.topFaqList) && faqCategoryList.equals(that.faqCategoryList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(topFaqList, faqCategoryList);
    }

    public List<FaqCategory> getFaqCategoryList() {
        return faqCategoryList;
    }

    public List<FaqCategory> getTopFaqList() {
        return topFaqList;
    }

    @Override
    public String toString() {
        return "FaqWrapper{" +
                "topFaqList=" + topFaqList +
                ", faqCategoryList=" + faqCategoryList +
                '}';
    }
}
