/*
 * Gson-mapped subscription record. Each field reads the JSON key of the same name, and productId
 * and consumerId may be null.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

data class SubscriptionEntity(@SerializedName("id") val id:String,
                              @SerializedName("productId")  val productId:Long?,
                              @SerializedName("accessOnPaymentCardStatus") val accessOnPaymentCardStatus:String,
                              @SerializedName("consumerId") val consumerId: String?)
