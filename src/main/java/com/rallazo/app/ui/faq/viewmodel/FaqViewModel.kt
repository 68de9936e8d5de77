/*
 * Loads a consumer account through the injected loader, passing null, and turns the resulting
 * FaqWrapper into FAQ categories. The inherited addFaqCategories fills a fresh mutable list that
 * is returned as the result.
 */
package com.rallazo.app.ui.faq.viewmodel

import app.faq.FaqWrapper
import app.login.AccountLoader
import faq.FaqCategoryMapper
import help.faq.FAQCategoryData
import io.reactivex.Single
import javax.inject.Inject

open class FaqViewModel @Inject constructor(
  private val getFaqs: AccountLoader
) : FaqCategoryMapper() {

  open fun getFaqItems(): Single<List<FAQCategoryData>> = getFaqs
    .loadConsumerAccount(null)
    .map(this::collectFaqs)

  private fun collectFaqs(faqWrapper: FaqWrapper): List<FAQCategoryData> {
    val categories: MutableList<FAQCategoryData> = mutableListOf()
    addFaqCategories(faqWrapper, categories)
    return categories
  }
}
