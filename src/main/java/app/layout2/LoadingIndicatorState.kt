/*
 * Holds the settings for the loading dots and gives them value semantics. equals, hashCode and
 * toString all cover the same five properties, so two instances built with equal arguments are
 * equal and hash alike.
 */
package app.layout2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

class LoadingIndicatorState(
    val dotsCount: Int = 3,
    val activeDotSize: Dp = 12.dp,
    val inactiveDotSize: Dp = 8.dp,
    val spacingBetweenDots: Dp = 8.dp,
    val dotColor: Color = AppColors.LoadingDot
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingIndicatorState) return false
        if (dotsCount != other.dotsCount) return false
        if (activeDotSize != other.activeDotSize) return false
        if (inactiveDotSize != other.inactiveDotSize) return false
        if (spacingBetweenDots != other.spacingBetweenDots) return false
        if (dotColor != other.dotColor) return false

        return true
    }

    /**
     * Folds each property into the hash with the usual multiply-by-31 step, in the same order as
     * equals, so equal states yield equal hashes.
     */
    override fun hashCode(): Int {
        var result = dotsCount
        result = 31 * result + activeDotSize.hashCode()
        result = 31 * result + inactiveDotSize.hashCode()
        result = 31 * result + spacingBetweenDots.hashCode()
        result = 31 * result + dotColor.hashCode()
        return result
    }

    /**
     * Names every property, in the manner of a data class.
     */
    override fun toString(): String {
        return "LoadingIndicatorState(" +
                "dotsCount=$dotsCount, " +
                "activeDotSize=${activeDotSize}, " +
                "inactiveDotSize=${inactiveDotSize}, " +
                "spacingBetweenDots=${spacingBetweenDots}, " +
                "dotColor=${dotColor})"
    }
}
