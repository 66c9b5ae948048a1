/*
 * Loads strings from the application's resources. It fills templates by swapping placeholder text,
 * which is also loaded from a resource, for the given values.
 */
package app.format

import app.di2.BaseApplication

class StringResources(val context: BaseApplication) {

    fun getText(resId: Int): String {
        return context.getString(resId)
    }

    fun getString(resId: Int): String = getText(resId)

    fun replaceText(
        baseTextResId: Int,
        placeholderResId: Int,
        replacement: String,
    ): String {
        val baseText = getText(baseTextResId)
        val placeholder = getText(placeholderResId)
        return baseText.replace(placeholder, replacement)
    }

    fun applyReplacements(
        baseTextResId: Int,
        replacements: Map<Int, String>, // resId → value
    ): String {
        // Replacements run in the map's iteration order, so a value containing a later
        // placeholder's text is also replaced; an empty map returns the base text unchanged.
        return replacements.entries.fold(getText(resId = baseTextResId)) { text, (resId, value) ->
            text.replace(getText(resId), value)
        }
    }
}
