/*
 * Maps a button theme and shape to one of nine styles, each pairing a label color resource with a
 * background drawable resource, and loads those resources on demand. resolve picks the style, and
 * the getters then turn resource ids into values using a caller-supplied context, returning null
 * whenever that context is null. The two typeface getters ignore the style constant, so every
 * style loads the same logo and label fonts.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme

/**
 * Constant names read shape_theme: ROUNDED_RECT maps to DEFAULT_*, and the KLARNA theme maps to
 * *_DEFAULT. Only the DARK styles use the dark label color; the LIGHT and default styles share the
 * default color.
 */
internal enum class ExpressButtonStyle(@ColorRes private val foregroundColorRes: Int, @DrawableRes private val backgroundRes: Int) {
    DEFAULT_DEFAULT(R.color.klarna_expressbutton_label_default_default, R.drawable.klarna_expressbutton_default_default),
    DEFAULT_LIGHT(R.color.klarna_expressbutton_label_default_default, R.drawable.klarna_expressbutton_default_light),
    DEFAULT_DARK(R.color.klarna_expressbutton_label_default_dark, R.drawable.klarna_expressbutton_default_dark),
    RECTANGLE_DEFAULT(R.color.klarna_expressbutton_label_default_default, R.drawable.klarna_expressbutton_rectangle_default),
    RECTANGLE_LIGHT(R.color.klarna_expressbutton_label_default_default, R.drawable.klarna_expressbutton_rectangle_light),
    RECTANGLE_DARK(R.color.klarna_expressbutton_label_default_dark, R.drawable.klarna_expressbutton_rectangle_dark),
    PILL_DEFAULT(R.color.klarna_expressbutton_label_default_default, R.drawable.klarna_expressbutton_pill_default),
    PILL_LIGHT(R.color.klarna_expressbutton_label_default_default, R.drawable.klarna_expressbutton_pill_light),
    PILL_DARK(R.color.klarna_expressbutton_label_default_dark, R.drawable.klarna_expressbutton_pill_dark);

    /**
     * A null context gives a null color, so callers must handle an absent value.
     */
    fun getForegroundColor(context: Context?): Int? {
        return context?.resources?.getColor(foregroundColorRes)
    }

    fun getLogoTypeface(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.pls_logo) }
    }

    fun getLabelTypeface(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.pls_sans_medium) }
    }

    /**
     * Same null rule as the other getters; only the drawable resource differs between styles.
     */
    fun getBackgroundDrawable(context: Context?): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, backgroundRes) }
    }

    companion object {
        /**
         * The context is read only for AUTO. Every other theme maps directly through its shape, so
         * a null context is fine for those themes.
         */
        fun resolve(context: Context?, theme: KlarnaButtonTheme, shape: KlarnaButtonShape): ExpressButtonStyle {
            return when (theme) {
                KlarnaButtonTheme.KLARNA -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DEFAULT
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_DEFAULT
                        KlarnaButtonShape.PILL -> PILL_DEFAULT
                    }
                }

                KlarnaButtonTheme.LIGHT -> {
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_LIGHT
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_LIGHT
                        KlarnaButtonShape.PILL -> PILL_LIGHT
                    }
                }

                KlarnaButtonTheme.DARK ->
                    when (shape) {
                        KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DARK
                        KlarnaButtonShape.RECTANGLE -> RECTANGLE_DARK
                        KlarnaButtonShape.PILL -> PILL_DARK
                    }

                KlarnaButtonTheme.AUTO -> {
                    // Only the night bits of uiMode are compared. UI_MODE_NIGHT_YES selects dark;
                    // NIGHT_NO, undefined, or a null context selects light.
                    val isDarkMode = context?.let {
                        val configuration = it.resources.configuration
                        val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                        nightMode == Configuration.UI_MODE_NIGHT_YES
                    } ?: false

                    // The recursion is exactly one level deep, because the DARK and LIGHT branches
                    // never recurse. For example, AUTO with PILL in night mode resolves to
                    // PILL_DARK.
                    if (isDarkMode) {
                        resolve(context, KlarnaButtonTheme.DARK, shape)
                    } else {
                        resolve(context, KlarnaButtonTheme.LIGHT, shape)
                    }
                }
            }
        }
    }
}
