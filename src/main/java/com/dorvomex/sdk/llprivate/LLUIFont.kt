/*
 * Pairs a Typeface with a text size in scale-independent pixels; as a data class it gets value
 * equality and copy.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.Typeface

data class LLUIFont(val typeface: Typeface,
                    val textSizeSP: Float)
