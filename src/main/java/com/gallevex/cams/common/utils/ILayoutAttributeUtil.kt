package com.gallevex.cams.common.utils

import android.content.Context
import android.util.AttributeSet

/**
 * Reads a widget's own layout attributes (written with the app's res-auto namespace); the context
 * is taken for the callers' constructor but not needed.
 */
class ILayoutAttributeUtil(@Suppress("UNUSED_PARAMETER") context: Context, private val attrs: AttributeSet) {

    /** The namespace of the app's own attributes. */
    fun getNamespace(): String = "http://schemas.android.com/apk/res-auto"

    /** The attribute as an int, or defValue when it is not set. */
    fun getIntegerAttribute(namespace: String, name: String, defValue: Int): Int =
        attrs.getAttributeIntValue(namespace, name, defValue)
}
