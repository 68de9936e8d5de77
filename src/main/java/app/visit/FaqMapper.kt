package app.visit

import app.faq.FaqCategory
import app.faq.FaqItem
import app.faq.FaqWrapper
import com.rallazo.api.dto.faq.FaqQuestion
import com.rallazo.api.dto.faq.TopFaqWrapper
import com.rallazo.api.dto.faq.FaqCategory as FaqCategoryDto

/**
 * Maps the FAQ response to the FAQ model: the top FAQ becomes one category titled by its title,
 * followed in its own list by the regular categories.
 */
class FaqMapper {

    fun map(wrapper: TopFaqWrapper): FaqWrapper {
        val response = wrapper.faqs
        val topFaq = response?.topFaq
        val topFaqList = if (topFaq == null) {
            emptyList()
        } else {
            listOf(FaqCategory(topFaq.title, topFaq.title, mapItems(topFaq.items)))
        }
        val categories = response?.faq.orEmpty().filterNotNull().map { mapCategory(it) }
        return FaqWrapper(topFaqList, categories)
    }

    private fun mapCategory(category: FaqCategoryDto): FaqCategory =
        FaqCategory(category.category?.friendlyName, category.category?.text, mapItems(category.items))

    private fun mapItems(items: List<FaqQuestion?>?): List<FaqItem> =
        items.orEmpty().filterNotNull().map { FaqItem(it.question, it.answer) }
}
