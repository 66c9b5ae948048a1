/*
 * Sealed set of badge looks, each with its text plus text, border and background colors.
 * ExpressStyle and PrioStyle share the accent colors, and NoRushStyle has its own colors.
 * DefaultStyle takes all four values from its caller. Equality is exact per subclass, so an
 * ExpressStyle and a PrioStyle with the same text are never equal. DefaultStyle is the exception:
 * it treats every instance as equal, whatever its fields.
 */
package app.delivery4

import androidx.compose.ui.graphics.Color
import app.agecheck.AppColors

/**
 * バッジスタイル
 */
sealed class BadgeStyle(
    val text: String,
    val textColor: Color,
    val borderColor: Color,
    val backgroundColor: Color
) {
    /**
     * デフォルトスタイル
     */
    class DefaultStyle(
        text: String,
        textColor: Color,
        borderColor: Color,
        backgroundColor: Color
    ) : BadgeStyle(text, textColor, borderColor, backgroundColor) {
        /**
         * Text and colors are ignored here. Any two DefaultStyle instances compare equal even if
         * they render differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DefaultStyle
        }

        /**
         * The hash is a constant, so every DefaultStyle hashes alike. This matches equals, which
         * ignores all fields.
         */
        override fun hashCode(): Int = 129789720

        /**
         * Unlike the other styles, this string leaves out the text and colors.
         */
        override fun toString(): String = "Default"

        companion object {
            /**
             * Shared instance with the default badge colors. Because of the equals above, it
             * equals any other DefaultStyle.
             */
            val DEFAULT = DefaultStyle(
                text = "",
                textColor = AppColors.defaultBadgeText,
                borderColor = AppColors.defaultBadgeBorder,
                backgroundColor = AppColors.defaultBadgeBackground
            )
        }
    }

    /**
     * Express スタイル
     */
    class ExpressStyle(
        text: String
    ) : BadgeStyle(
        text = text,
        textColor = AppColors.accentBadgeText,
        borderColor = AppColors.accentBadgeBorder,
        backgroundColor = AppColors.accentBadgeBackground
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check rejects other BadgeStyle subclasses even when every field matches.
            // The colors are fixed by the constructor, so in practice only the text can differ.
            if (other !is ExpressStyle) return false
            if (text != other.text) return false
            if (textColor != other.textColor) return false
            if (borderColor != other.borderColor) return false
            if (backgroundColor != other.backgroundColor) return false
            return true
        }

        /**
         * The four field hashes are folded with multiplier 31, with Int overflow wrapping
         * silently. For example, field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = result * 31 + textColor.hashCode()
            result = result * 31 + borderColor.hashCode()
            result = result * 31 + backgroundColor.hashCode()
            return result
        }

        override fun toString(): String =
            "Express(text=$text, textColor=$textColor, borderColor=$borderColor, backgroundColor=$backgroundColor)"
    }

    /**
     * Prio スタイル
     */
    class PrioStyle(
        text: String
    ) : BadgeStyle(
        text = text,
        textColor = AppColors.accentBadgeText,
        borderColor = AppColors.accentBadgeBorder,
        backgroundColor = AppColors.accentBadgeBackground
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The same per-type rule applies here: a PrioStyle never equals an ExpressStyle, even
            // with the same text.
            if (other !is PrioStyle) return false
            if (text != other.text) return false
            if (textColor != other.textColor) return false
            if (borderColor != other.borderColor) return false
            if (backgroundColor != other.backgroundColor) return false
            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = result * 31 + textColor.hashCode()
            result = result * 31 + borderColor.hashCode()
            result = result * 31 + backgroundColor.hashCode()
            return result
        }

        override fun toString(): String =
            "Prio(text=$text, textColor=$textColor, borderColor=$borderColor, backgroundColor=$backgroundColor)"
    }

    /**
     * NoRush スタイル
     */
    class NoRushStyle(
        text: String
    ) : BadgeStyle(
        text = text,
        textColor = AppColors.noRushBadgeText,
        borderColor = AppColors.noRushBadgeBorder,
        backgroundColor = AppColors.noRushBadgeBackground
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // NoRushStyle compares field by field like the accent styles. Only its fixed colors
            // differ from theirs.
            if (other !is NoRushStyle) return false
            if (text != other.text) return false
            if (textColor != other.textColor) return false
            if (borderColor != other.borderColor) return false
            if (backgroundColor != other.backgroundColor) return false
            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = result * 31 + textColor.hashCode()
            result = result * 31 + borderColor.hashCode()
            result = result * 31 + backgroundColor.hashCode()
            return result
        }

        override fun toString(): String =
            "NoRush(text=$text, textColor=$textColor, borderColor=$borderColor, backgroundColor=$backgroundColor)"
    }
}
