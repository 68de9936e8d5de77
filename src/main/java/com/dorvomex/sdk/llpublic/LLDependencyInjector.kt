/*
 * Holds optional callbacks, one property per event kind, each null until assigned, plus a shared
 * instance in the companion object.
 */
package com.dorvomex.sdk.llpublic

class LLDependencyInjector {
    var onPOIURLClickedListener: LLOnPOIURLClickedListener? = null
    var onPOIPhoneClickedListener: LLOnPOIPhoneClickedListener? = null
    var poiExtraButtonHandler: LLPOIExtraButtonHandler? = null
    var onPositionChangedListener: LLOnPositionChangedListener? = null
    var onFailureListener: LLOnFailureListener? = null
    var onWarningListener: LLOnWarningListener? = null
    var onInitializationProgressListener: LLOnProgressListener? = null
    var onLevelLoadingProgressListener: LLOnProgressListener? = null
    var onClickAtLatLngListener: LLOnClickAtLatLngListener? = null

    companion object {
        /**
         * Declared var, so it can be replaced; code that already read the old instance keeps that
         * instance's listeners.
         */
        var singleton: LLDependencyInjector = LLDependencyInjector()
    }
}
