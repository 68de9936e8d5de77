/*
 * Converts FAQ data from a FaqWrapper into FAQCategoryData entries for view models that extend
 * this class, mapping each category together with its question and answer items.
 */
package faq

import app.faq.FaqCategory
import app.faq.FaqItem
import app.faq.FaqWrapper
import viewmodel.BaseViewModel
import help.faq.FAQCategoryData
import help.faq.FAQItem

abstract class FaqCategoryMapper : BaseViewModel() {

    private fun toCategories(categories: List<FaqCategory>): List<FAQCategoryData> {
        return categories.map { toCategory(it) }
    }

    private fun toCategory(faqCategory: FaqCategory): FAQCategoryData {
        return FAQCategoryData(
            faqCategory.friendlyName,
            faqCategory.categoryTitle,
            toItems(faqCategory.faqItemList)
        )
    }

    private fun toItems(items: List<FaqItem>): List<FAQItem> {
        return items.map { FAQItem(it.question, it.answer) }
    }

    protected fun addFaqCategories(
        wrapper: FaqWrapper,
        faqCategoryNames: MutableList<FAQCategoryData>
    ) {
        // Appends rather than replaces, so entries already in the list stay; the top list goes in
        // first and the category list after it, which sets their order in the caller's list.
        faqCategoryNames += toCategories(wrapper.topFaqList)
        faqCategoryNames += toCategories(wrapper.faqCategoryList)
    }
}
