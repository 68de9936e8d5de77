/*
 * Page-list item carrying optional card holder, number and expiry text, and whether editing is
 * offered.
 */
package app.carddetails

import app.list.PageElement

data class CardDetailsElement(val sectionUpdatable: Boolean = false,
                              val cardHolderName: String? = null,
                              val cardNumber : String? = null,
                              val expirationDate : String? = null
): PageElement()
