package app.subscription2

import s7.c_2

/**
 * productId and consumerId are nullable; the status stays a raw string until fromValue maps it.
 */
data class SubscriptionEntity(@c_2("id") val id:String,
                              @c_2("productId")  val productId:Long?,
                              @c_2("accessOnPaymentCardStatus") val accessOnPaymentCardStatus:String,
                              @c_2("consumerId") val consumerId: String?)
