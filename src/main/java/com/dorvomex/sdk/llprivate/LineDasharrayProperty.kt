package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.expressions.Expression
import kotlin.jvm.functions.Function1

/**
 * Stateless singleton passing the expression unchanged to PropertyFactory.lineDasharray, one mapping per
 * property.
 */
internal object LineDasharrayProperty : Function1<Expression, PropertyValue<Expression>> {
    override fun invoke(e: Expression): PropertyValue<Expression> = PropertyFactory.lineDasharray(e)
}
