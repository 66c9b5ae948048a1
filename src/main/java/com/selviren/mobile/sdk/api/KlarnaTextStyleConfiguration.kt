/*
 * Holds optional text styling (color, size with unit, typeface) as an immutable value assembled
 * through the nested builder, whose setters return the builder for chaining; build passes along
 * whatever was set, leaving unset fields null.
 */
package com.selviren.mobile.sdk.api

import android.graphics.Typeface

class KlarnaTextStyleConfiguration private constructor(
    val textColor: Int?,
    val textSize: Float?,
    val textSizeUnit: Int?,
    val textFont: Typeface?,
) {
    class Builder {

        private var textColor: Int? = null
        private var textSize: Float? = null
        private var textSizeUnit: Int? = null
        private var textFont: Typeface? = null

        fun setTextColor(color: Int): Builder {
            textColor = color
            return this
        }

        /**
         * Unit and size are assigned only here and together, so both are null or both are set.
         */
        fun setTextSize(unit: Int, size: Float): Builder {
            textSizeUnit = unit
            textSize = size
            return this
        }

        fun setTextFont(font: Typeface): Builder {
            textFont = font
            return this
        }

        fun build(): KlarnaTextStyleConfiguration {
            return KlarnaTextStyleConfiguration(textColor, textSize, textSizeUnit, textFont)
        }

    }
}
