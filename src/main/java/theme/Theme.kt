/*
 * Gives top-level names to colours and text styles taken from AppColors and TextStyles. Each is
 * read once when the file's class initialises, so later reads return those stored values.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.agecheck.AppColors
import app.agecheck.TextStyles

// The theme values text fields, banners and the swipe button read, taken from the app's colours
// (AppColors) and text styles (TextStyles).

val Primary: Color = AppColors.primary
/**
 * Primary, PrimaryColor, BorderFocusedColor and CartEntry all come from AppColors.primary, so
 * changing that one colour changes all four.
 */
val PrimaryColor: Color = AppColors.primary
val TextColor: Color = AppColors.textPrimary
val LabelColor: Color = AppColors.textSecondary
val HelperTextColor: Color = AppColors.textSecondary
val ErrorColor: Color = AppColors.error
val SuccessColor: Color = AppColors.success
val BorderColor: Color = AppColors.border
val BorderFocusedColor: Color = AppColors.primary
val BorderDisabledColor: Color = AppColors.disabledBorder
val FieldBackgroundColor: Color = AppColors.white
val FieldBackgroundDisabledColor: Color = AppColors.disabledBackground
val BackgroundColor: Color = AppColors.background
val BannerBackground: Color = AppColors.bannerBackground
val SwipeGreen: Color = AppColors.success
val CartEntry: Color = AppColors.primary
val White: Color = AppColors.white
/**
 * This is the only colour built here instead of taken from AppColors, so it stays the same
 * whatever AppColors holds.
 */
val White02: Color = Color(0x33FFFFFF)
val black: Color = AppColors.black

val BodyTextStyle: TextStyle = TextStyles.body
val CaptionTextStyle: TextStyle = TextStyles.bodySmall
val HelperTextStyle: TextStyle = TextStyles.bodySmall
val BannerTextStyle: TextStyle = TextStyles.bodyStrong
/**
 * This is the only style changed here, as a bold copy of TextStyles.subtitle; the other styles are
 * used as they are.
 */
val TitleSmallBold: TextStyle = TextStyles.subtitle.copy(fontWeight = FontWeight.Bold)
