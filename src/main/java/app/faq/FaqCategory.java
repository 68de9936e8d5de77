/*
 * Value object for one FAQ category: a friendly name, a title and its question-and-answer items.
 * The constructor replaces a null item list with an empty list, so getters, equals, hashCode and
 * toString never have to test it. The two strings may still be null, which equals and hashCode
 * handle through Objects. A non-null list is stored as given, so later changes the caller makes to
 * it show through.
 */
package app.faq;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FaqCategory {
    private final String friendlyName;
    private final String categoryTitle;
    private final List<FaqItem> faqItemList;

    public FaqCategory(String friendlyName, String categoryTitle, List<FaqItem> faqItemList) {
        this.friendlyName = friendlyName;
        this.categoryTitle = categoryTitle;

        // Null becomes the immutable empty list, so a category built this way throws if a caller
        // tries to add to the list that getFaqItemList returns.
        if (faqItemList == null) {
            this.faqItemList = Collections.emptyList();
        } else {
            this.faqItemList = faqItemList;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaqCategory that = (FaqCategory) o;
        // Items are compared by content and order, so the same items in a different order make two
        // categories unequal.
        return Objects.equals(friendlyName, that.friendlyName)
                && Objects.equals(categoryTitle, that.categoryTitle)
                && faqItemList.equals(that.faqItemList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(friendlyName, categoryTitle, faqItemList);
    }

    /**
     * @return title of the category
     */
    public String getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * Returns faq items for the given category
     *
     * @return faq items for the given category, never null
     */
    public List<FaqItem> getFaqItemList() {
        return faqItemList;
    }

    /**
     * @return friendly name of the category
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return "FaqCategory{" +
                "friendlyName='" + friendlyName + '\'' +
                ", categoryTitle='" + categoryTitle + '\'' +
                ", faqItemList=" + faqItemList +
                '}';
    }
}
