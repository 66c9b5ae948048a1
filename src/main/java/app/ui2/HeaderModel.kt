/*
 * Describes a header either by resource ids (Static) or by ready text (Dynamic), each with an
 * optional icon, two optional button labels and a display mode. The factory presets always leave
 * the primary label null and differ in headline, body, icon and secondary label.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString

/**
 * Every default below uses LIGHT; the empty view draws DARK headers with its on-dark colours.
 */
enum class HeaderMode {
    LIGHT,
    DARK,
}

// Header content, either from string resources or from dynamic text
sealed class HeaderModel {
    /**
     * Only the headline and body ids are required; icon and button labels default to null and mode
     * to LIGHT.
     */
    data class Static(
        @StringRes val headlineResId: Int,
        @StringRes val bodyResId: Int,
        @DrawableRes val iconResId: Int? = null,
        @StringRes val primaryButtonLabelResId: Int? = null,
        @StringRes val secondaryButtonLabelResId: Int? = null,
        val mode: HeaderMode = HeaderMode.LIGHT
    ) : HeaderModel()

    /**
     * Unlike Static, iconResId has no default, so each caller must state it even when passing
     * null; the body is an AnnotatedString so it can hold styled spans.
     */
    data class Dynamic(
        val headline: String,
        val body: AnnotatedString,
        @DrawableRes val iconResId: Int?,
        val primaryButtonLabel: String? = null,
        val secondaryButtonLabel: String? = null,
        val mode: HeaderMode = HeaderMode.LIGHT
    ) : HeaderModel()

    // Factory methods
    object HeaderFactory {
        /**
         * The headline is fixed to the order-received text; icon, secondary label, body and mode
         * can be swapped. An explicit null replaces a default, so createStatic(iconResId = null)
         * gives a header with no icon.
         */
        fun createStatic(
            @DrawableRes iconResId: Int? = R.drawable.party_popper_emoji,
            @StringRes secondaryButtonLabelResId: Int? = R.string.order_tracking_btn_label,
            @StringRes bodyResId: Int = R.string.order_received_body_text,
            mode: HeaderMode = HeaderMode.LIGHT
        ): Static {
            return Static(
                headlineResId = R.string.order_received_heading_text,
                bodyResId = bodyResId,
                iconResId = iconResId,
                primaryButtonLabelResId = null,
                secondaryButtonLabelResId = secondaryButtonLabelResId,
                mode = mode
            )
        }

        /**
         * The header of a failed connection: its title and body, no icon or buttons.
         */
        fun createMinimal(): Static = Static(
            headlineResId = R.string.connection_error_title,
            bodyResId = R.string.connection_error_body,
        )

        /**
         * Headline, body and secondary label are fixed here; only the icon and the mode vary.
         */
        fun createStaticWithMode(
            @DrawableRes iconResId: Int? = R.drawable.bot_color_emoji,
            mode: HeaderMode = HeaderMode.LIGHT
        ): Static {
            return Static(
                headlineResId = R.string.d1_customer_feedback_title,
                bodyResId = R.string.order_received_body_text_without_link,
                iconResId = iconResId,
                primaryButtonLabelResId = null,
                secondaryButtonLabelResId = R.string.order_tracking_btn_label,
                mode = mode
            )
        }
    }
}
