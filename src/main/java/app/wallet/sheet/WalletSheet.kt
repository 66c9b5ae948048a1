/*
 * Compose layout for the wallet action sheet: a grabber, a title, up to two action rows chosen by
 * the state's permission flags, and a cancel button shown whatever the flags say. Each action is
 * drawn by ActionRow as a full-width, rounded, clickable line with an icon and a label. Taps go
 * straight to the given callbacks, and no decision is made here beyond which rows to show.
 */
package app.wallet.sheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag
import app.wallet.inject.WalletActionBottomSheetState
import ui.button.Button
import ui.button.ButtonState

@Composable
fun SheetContent(
    state: WalletActionBottomSheetState,
    onSetDefault: () -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    val hasDeletePermission = state.deleteEnabled
    val hasMakeDefaultPermission = state.makeDefaultEnabled

    // The caller's modifier gets 16dp of padding around the whole column.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Handle image, centred above the title.
        Image(
            painter = painterResource(R.drawable.grabber_icon),
            contentDescription = "grabber icon",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Text(
            text = state.title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp),
            style = TextStyles.caption
        )
        // The set-default row appears only when the state allows it. With neither flag set, the
        // sheet shows only the grabber, the title and the cancel button.
        if (hasMakeDefaultPermission) {
            ActionRow(
                label = stringResource(R.string.feature_wallet_view_make_default_action),
                color = AppColors.primaryText,
                icon = R.drawable.button_default_light,
                onClick = onSetDefault,
                modifier = Modifier.testTag("makeDefault"),
                tint = AppColors.iconTint
            )
        }
        // The divider separates the two rows, so it is drawn only when both are shown. A single
        // row gets no divider.
        if (hasMakeDefaultPermission && hasDeletePermission)
            Divider(color = AppColors.divider, thickness = 0.5.dp)
        if (hasDeletePermission)
            ActionRow(
                label = stringResource(R.string.feature_wallet_view_delete_action),
                color = AppColors.canceledColor,
                icon = R.drawable.ic_trash_light,
                onClick = onDelete,
                modifier = Modifier.testTag("delete"),
                tint = AppColors.canceledColor
            )
        // Cancel is always present, independent of both permission flags.
        Button(
            state = ButtonState.secondary(stringResource(R.string.generic_cancel_button)),
            modifier = Modifier
                .testTag("cancel")
                .fillMaxWidth()
                .padding(top = 8.dp),
            onClick = onCancel
        )
    }
}

/**
 * Label colour and icon tint are passed separately. The delete row uses the cancelled colour for
 * both, while the set-default row uses a text colour and a different icon tint.
 */
@Composable
fun ActionRow(
    label: String,
    color: Color,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    tint: Color?
) {
    // Order matters here. Clipping before the click handler keeps the ripple inside the 16dp
    // rounded corners. Padding after it makes the padded area part of the tap target. Rows are at
    // least 72dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickableWithRipple(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null tint maps to Color.Unspecified, which leaves the icon untinted so it keeps its
        // own colours.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = tint ?: Color.Unspecified
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 32.dp),
            style = TextStyles.sectionTitle.copy(color = color)
        )
    }
}
