/*
 * Holds extra product attributes that Gson reads from flat JSON keys. Each dotted name, such as
 * backoffice.sourceCode, is one literal key and not a nested path.
 */
package app.productssearch

import com.google.gson.annotations.SerializedName

/**
 * The fields are private vars exposed only through getters, so outside code can read them but not
 * set them. Any key missing from the JSON leaves its field null.
 */
data class ProductsSearchExtendedDataDto(
    @SerializedName("backoffice.sourceCode")
    private var sourceCode: String? = null,

    @SerializedName("backoffice.subscriptionLevelId")
    private var subscriptionLevelId: String? = null,

    @SerializedName("businessUnitId")
    private var businessUnitId: String? = null,

    @SerializedName("payments.PaymentCardAgreement.cardOnFileStoreReasons")
    private var cardOnFileStoreReasons: String? = null,

    @SerializedName("payments.scaEnabled")
    private var scaEnabled: Boolean? = null
) {
    fun getSourceCode(): String? {
        return sourceCode
    }

    fun getCardOnFileStoreReasons(): String? {
        return cardOnFileStoreReasons
    }

    fun getScaEnabled(): Boolean? {
        return scaEnabled
    }

    fun getBusinessUnitId(): String? {
        return businessUnitId
    }

    fun getSubscriptionLevelId(): String? {
        return subscriptionLevelId
    }
}
