/*
 * Defines server-driven UI component handlers, each pairing a type string and state class with a
 * parser over an untyped map and a Compose renderer. Parsers read fields with safe casts, so a
 * value of the wrong type acts like a missing key. Renderers cast the generic SduiComponent back
 * to the handler's own state class, so they must only receive states that their own parseContent
 * produced.
 */
package ui.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.priratro.SDUICardHeaderState
import app.priratro.SDUICardMessageState
import app.priratro.SDUICardMessageVoucher
import app.priratro.SduiComponent
import app.priratro.PrimaryButtonState
import app.priratro.SduiActionHandler
import app.priratro.SduiComponentHandler
import app.priratro.SDUISpacerState
import app.priratro.StringAction
import app.priratro.StyledIcons
import app.ui2.Content
import app.ui.callbacks2.VoucherPanel
import app.ui.callbacks2.VoucherUiModel
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle2

/**
 * A button needs a deeplink or an action to be parsed; when both are present, the click navigates
 * first and then dispatches the action.
 */
val PRIMARY_BUTTON = object : SduiComponentHandler<PrimaryButtonState> {
    override val type = "primarybutton"

    override fun componentClass() = PrimaryButtonState::class.java

    @Composable
    override fun renderContent(state: SduiComponent) {
        val state = state as PrimaryButtonState
        Button(
            state = ButtonState(
                label = state.label,
                type = when (state.style) {
                    PrimaryButtonState.Style.TONAL -> ButtonStyle2.Tonal
                    PrimaryButtonState.Style.FILLED -> ButtonStyle2.Filled
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = state.onClick,
        )
    }

    override fun parseContent(data: Map<String, Any?>?, actionHandler: SduiActionHandler): PrimaryButtonState? =
        data?.let {
            val deeplink = data["deeplink"] as? String
            val action = data["action"] as? String
            if (deeplink == null && action == null) {
                return null
            }
            // A missing label becomes an empty string, and any style other than "tonal", including
            // none, falls back to FILLED.
            PrimaryButtonState(
                label = data["label"] as? String ?: "",
                style = when (data["style"] as? String) {
                    "tonal" -> PrimaryButtonState.Style.TONAL
                    else -> PrimaryButtonState.Style.FILLED
                },
                onClick = {
                    deeplink?.let { actionHandler.navigate(deeplink) }
                    action?.let { actionHandler.handleAction(StringAction(action)) }
                }
            )
        }
}

/**
 * Header parsing never fails for a non-null map: every text field defaults to an empty string, and
 * an unknown or missing icon_type gives no icon.
 */
internal val CARD_HEADER = object : SduiComponentHandler<SDUICardHeaderState> {
    override val type = "cardheader"

    override fun componentClass() = SDUICardHeaderState::class.java

    @Composable
    override fun renderContent(state: SduiComponent) {
        val state = state as SDUICardHeaderState
        Content(state = state.state)
    }

    override fun parseContent(data: Map<String, Any?>?, actionHandler: SduiActionHandler): SDUICardHeaderState? {
        if (data == null) return null

        fun getIconRes(data: Map<*, *>): Int? = when (data["icon_type"] as? String) {
            "shopping_bag" -> R.drawable.shopping_bag
            "confetti" -> R.drawable.confetti
            "check_mark" -> app.ui.R.drawable.check_mark
            "gift" -> R.drawable.gift
            "info" -> R.drawable.info
            "voucher" -> R.drawable.voucher2
            "cash_hand" -> R.drawable.cash_hand
            else -> null
        }

        // The header's date is passed through as the raw string, with no parsing.
        return SDUICardHeaderState(
            state = app.ui2.CardHeaderState(
                date = data["date"] as? String ?: "",
                title = data["title"] as? String ?: "",
                message = data["message"] as? String ?: "",
                iconRes = getIconRes(data),
            )
        )
    }
}

/**
 * Card messages require icon_type, title and body; the nested voucher is optional and, when
 * present, is rendered as a panel below the message.
 */
val CARD_MESSAGE = object : SduiComponentHandler<SDUICardMessageState> {
    override val type = "cardmessage"

    override fun componentClass() = SDUICardMessageState::class.java

    @Composable
    override fun renderContent(state: SduiComponent) {
        val state = state as SDUICardMessageState
        app.ui2.CardMessage(
            state = state.state,
            content = if (state.voucher == null) { {} } else {
                {
                    // Only the title, subtitle and badge text come from the server. The badge text
                    // fills expiresAt, and the code, terms and buttons are fixed, so the panel is
                    // display-only.
                    VoucherPanel(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        voucherUiModel = VoucherUiModel(
                            code = "",
                            isActive = true,
                            title = state.voucher.title,
                            subtitle = state.voucher.subtitle,
                            terms = "",
                            rejectionReason = null,
                            expiresAt = state.voucher.badgeText,
                            isApplyButtonVisible = false,
                            isDetailsButtonVisible = false,
                        ),
                    )
                }
            },
        )
    }

    override fun parseContent(data: Map<String, Any?>?, actionHandler: SduiActionHandler): SDUICardMessageState? {
        if (data == null) return null

        // If any of these three keys is missing or not a string, the whole component is dropped by
        // returning null.
        val iconType = data["icon_type"] as? String ?: return null
        val title = data["title"] as? String ?: return null
        val body = data["body"] as? String ?: return null
        val icon = StyledIcons.forName(iconType)

        // A voucher map missing any of its three strings is discarded as null, while the card
        // itself is still built.
        val voucher = (data["voucher"] as? Map<*, *>)?.let {
            val voucherTitle = it["title"] as? String ?: return@let null
            val subtitle = it["subtitle"] as? String ?: return@let null
            val badgeText = it["badge_text"] as? String ?: return@let null
            SDUICardMessageVoucher(
                voucherTitle,
                subtitle,
                badgeText,
            )
        }

        // info_text is the only optional top-level text and stays null when absent.
        return SDUICardMessageState(
            state = app.ui2.CardMessageState(
                iconRes = icon.drawableRes,
                iconTint = icon.tint,
                iconBackgroundColor = icon.backgroundColor,
                title = title,
                body = body,
                infoText = data["info_text"] as? String,
            ),
            voucher = voucher,
        )
    }
}

/**
 * The spacer carries no data: parsing ignores the map and always returns the single
 * SDUISpacerState object, even for null data.
 */
val SPACER = object : SduiComponentHandler<SDUISpacerState> {
    override val type = "spacer"

    override fun componentClass() = SDUISpacerState::class.java

    @Composable
    override fun renderContent(state: SduiComponent) {
        // Rendering performs only the cast, so a non-spacer state fails here, while a spacer draws
        // no content.
        state as SDUISpacerState
    }

    override fun parseContent(data: Map<String, Any?>?, actionHandler: SduiActionHandler): SDUISpacerState =
        SDUISpacerState
}
