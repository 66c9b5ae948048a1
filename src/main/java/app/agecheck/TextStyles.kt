/*
 * Holds the app's shared TextStyle values, all built on one font family that maps four font
 * resources to regular, medium, semibold and bold. Each style fixes a size and line height, and
 * some add a weight; those without one use the regular face. Several pairs below hold identical
 * settings while remaining separate objects.
 */
package app.agecheck

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {

    /**
     * The first Font takes the default Normal weight, so styles that set no fontWeight draw with
     * it; the others are picked by their declared weights.
     */
    private val fontFamily = FontFamily(
        Font(
            R.font.inter_regular
        ),
        Font(
            R.font.inter_medium,
            FontWeight.Medium
        ),
        Font(
            R.font.inter_bold,
            FontWeight.Bold
        ),
        Font(
            R.font.inter_semibold,
            FontWeight.SemiBold
        ),
    )

    /**
     * Every style uses AppColors.defaultText. ButtonLabel and ActionLabel swap the color
     * through copy.
     */
    val largeTitle = TextStyle(
        color = AppColors.defaultText,
        fontSize = 8.sp,
        fontFamily = fontFamily,
        lineHeight = 12.sp,
    )

    /**
     * Same 10sp size and 14sp line as bodyStrong, which adds SemiBold weight.
     */
    val title = TextStyle(
        color = AppColors.defaultText,
        fontSize = 10.sp,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
    )

    /**
     * InfoBanner sets its text in this style; its values equal bodySmall's, yet editing one leaves
     * the other unchanged.
     */
    val heading = TextStyle(
        color = AppColors.defaultText,
        fontSize = 12.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )

    /**
     * Regular 14sp like body, but with an 18sp line instead of 20sp.
     */
    val subheading = TextStyle(
        color = AppColors.defaultText,
        fontSize = 14.sp,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )

    /**
     * At 16sp it is the largest style with no weight set.
     */
    val sectionTitle = TextStyle(
        color = AppColors.defaultText,
        fontSize = 16.sp,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    val bodyStrong = TextStyle(
        color = AppColors.defaultText,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
    )

    /**
     * Every field matches tinyLabel.
     */
    val bodyStrongSmall = TextStyle(
        color = AppColors.defaultText,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )

    /**
     * Its 24sp line is the loosest of the five 16sp styles, 8sp above the size where the others
     * add 4sp.
     */
    val label = TextStyle(
        color = AppColors.defaultText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )

    /**
     * The largest size here, 32sp over a 36sp line.
     */
    val hint = TextStyle(
        color = AppColors.defaultText,
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
    )

    val emphasis = TextStyle(
        color = AppColors.defaultText,
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 28.sp,
    )

    /**
     * Same 20sp size and 24sp line as headline, at Medium instead of SemiBold.
     */
    val caption = TextStyle(
        color = AppColors.defaultText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )

    /**
     * Every field matches button.
     */
    val footnote = TextStyle(
        color = AppColors.defaultText,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    /**
     * Every field matches menuItemLabel.
     */
    val smallLabel = TextStyle(
        color = AppColors.defaultText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )

    val tinyLabel = TextStyle(
        color = AppColors.defaultText,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )

    /**
     * Running text: regular weight, the size most screens set their paragraphs in.
     */
    val body = TextStyle(
        color = AppColors.defaultText,
        fontSize = 14.sp,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    val bodySmall = TextStyle(
        color = AppColors.defaultText,
        fontSize = 12.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )

    /**
     * Differs from label only in its 20sp line height.
     */
    val subtitle = TextStyle(
        color = AppColors.defaultText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    val headline = TextStyle(
        color = AppColors.defaultText,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )

    /**
     * The only 18sp style; like body, its line runs 6sp above its size.
     */
    val titleStyle = TextStyle(
        color = AppColors.defaultText,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )

    /**
     * Every field matches progress.
     */
    val priceLabel = TextStyle(
        color = AppColors.defaultText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )

    /**
     * Most styles set the line height 4sp above the size, and button follows that with 16sp over
     * 20sp.
     */
    val button = TextStyle(
        color = AppColors.defaultText,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    )

    // the progress count under the badge detail sheet's bar
    val progress = TextStyle(
        color = AppColors.defaultText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )

    // the label under the account tab's menu cards (favourites, order history, refer a friend)
    val menuItemLabel = TextStyle(
        color = AppColors.defaultText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )
}
