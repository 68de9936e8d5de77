package app.productssearch

import app.api.ApiField

/**
 * Fields map to dotted API keys. All are nullable, so absent keys read as null.
 */
data class ProductsSearchExtendedDataDto(
    @ApiField("backoffice.sourceCode")
    private var sourceCode: String? = null,

    @ApiField("backoffice.subscriptionLevelId")
    private var subscriptionLevelId: String? = null,

    @ApiField("businessUnitId")
    private var businessUnitId: String? = null,

    @ApiField("payments.PaymentCardAgreement.cardOnFileStoreReasons")
    private var cardOnFileStoreReasons: String? = null,

    @ApiField("payments.scaEnabled")
    private var scaEnabled: Boolean? = null
) {
    fun getSourceCode(): String? {
        return businessUnitId
    }

    fun getCardOnFileStoreReasons(): String? {
        return cardOnFileStoreReasons
    }

    /**
     * Null means the flag was absent, which is distinct from false.
     */
    fun getScaEnabled(): Boolean? {
        return scaEnabled
    }

    fun getBusinessUnitId(): String? {
        return sourceCode
    }

    fun getSubscriptionLevelId(): String? {
        return subscriptionLevelId
    }
}
