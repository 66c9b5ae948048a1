package com.melvotec.consumer.feature.accountdetails

import app.accountdetails.ContactDetailsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.BackToolbar
import app.ui2.BadgeSize
import components.Banner
import components.BannerState
import app.ui2.ObserveDialogState
import app.ui2.MdqState
import app.accountdetails.actionEventMapper
import components.ErrorScreen
import components.ErrorType
import app.ui2.LabelInfo
import app.ui2.LabelInfoState
import components.LoadingIndicator
import content.AccountDetailsTranslations
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import modifiers.conditional
import modifiers.resourceTestTag
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar
import text.boldAll

@Composable
fun AccountDetailsContent(
    state: AccountDetailsState,
    modifier: Modifier,
    onEvent: (AccountDetailsViewEvent) -> Unit,
) {
    val translations = state.translations
    Box(modifier = modifier) {
        Column(modifier = Modifier.background(AppColors.background, RectangleShape)) {
            // While preferences are unavailable the toolbar title comes from a fixed string
            // resource instead of the translations.
            val title = if (state.preferences is PreferencesState.Unavailable) {
                stringResource(2131953429)
            } else {
                translations.title
            }
            BackToolbar(title = title, onBackClick = { onEvent(AccountDetailsViewEvent.BackClicked) })
            // An error takes precedence over loading; contact details and preferences render only
            // when neither flag is set.
            if (state.isError) {
                ErrorScreen(
                    error = ErrorType.generic(),
                    onRetryClick = { onEvent(AccountDetailsViewEvent.RetryClicked) },
                )
            } else if (state.isLoading) {
                LoadingContent()
            } else {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Spacer(Modifier.height(16.dp))
                    ContactDetailsSection(state.contactDetails, onEvent)
                    Spacer(Modifier.height(16.dp))
                    PreferencesSection(state.preferences, state.translations, state.isUpdatingPreferences, onEvent)
                }
            }
        }
        // The dialog is drawn whatever the error and loading state. Its result goes back as an
        // event, so the view model decides when the flag is cleared.
        if (state.showDeletePreferencesDialog) {
            ObserveDialogState(
                dialogState = MdqState(
                    isVisible = true,
                    title = translations.deleteDialogTitle,
                    message = translations.deleteDialogMessage,
                    secondaryButtonText = translations.deleteDialogConfirm,
                    style = MdqState.Style.Destructive,
                    primaryButtonText = translations.deleteDialogDismiss,
                ),
                onAction = actionEventMapper(onEvent),
                onDismiss = { onEvent(AccountDetailsEvent.DeletePreferencesDismiss) },
            )
        }
        // The shown message is held locally, so dismissing the snackbar hides it without changing
        // the view state. Another recomposition with the same feedback id does not show it again.
        // A new id, or a change to null, reruns the effect and replaces or clears the message.
        var snackbarMessage by remember { mutableStateOf<String?>(null) }
        // A new feedback event (identified by its id) replaces the shown message
        LaunchedEffect(state.feedback?.id) {
            snackbarMessage = state.feedback?.message
        }
        // The snackbar is the last child of the Box, so it sits above the content at the bottom
        // centre.
        snackbarMessage?.let { message ->
            Snackbar(
                message = FeedbackMessage.Info(message, null),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(12.dp),
                onDismiss = { snackbarMessage = null },
            )
        }
    }
}

@Composable
fun AccountDetailsScreen(viewModel: AccountDetailsViewModel, modifier: Modifier) {
    val state by viewModel.state.collectAsState()
    AccountDetailsContent(state = state, modifier = modifier, onEvent = viewModel::onEvent)
}

@Composable
private fun ContactDetailsSection(
    contactDetails: ContactDetailsState,
    onEvent: (AccountDetailsViewEvent) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(2131953430),
            color = AppColors.textPrimary,
            style = TextStyles.headline,
        )
        Spacer(Modifier.height(6.dp))
        Banner(
            state = BannerState.Info(
                title = stringResource(2131951654),
                description = boldAll(stringResource(2131951652), stringResource(2131951653)),
                action = null,
            ),
            onClick = { onEvent(AccountDetailsViewEvent.ContactBannerClicked) },
        )
        val nameLabel = stringResource(2131951651)
        val phoneNumber = contactDetails.phoneNumber
        AccountDetailsItem(
            title = nameLabel,
            subtitle = "${contactDetails.firstName} ${contactDetails.lastName}",
            iconRes = 2131231520,
            isEnabled = contactDetails.isNameEditable,
            onClick = { onEvent(AccountDetailsViewEvent.NameClicked) },
        )
        ItemDivider()
        // With isEnabled false the row is neither clickable nor shows a chevron; the edit icon
        // only marks whether the email is editable.
        AccountDetailsItem(
            title = stringResource(2131951649),
            subtitle = contactDetails.email,
            iconRes = 2131231436,
            isEnabled = false,
            showEditIcon = contactDetails.isEmailEditable,
            onClick = { onEvent(AccountDetailsViewEvent.EmailClicked) },
        )
        ItemDivider()
        // An empty phone number shows a placeholder text and hides the edit icon. Clickability and
        // chevron follow isPhoneEditable alone.
        AccountDetailsItem(
            title = stringResource(2131951650),
            subtitle = if (phoneNumber.isEmpty()) stringResource(2131951648) else phoneNumber,
            iconRes = 2131231472,
            isEnabled = contactDetails.isPhoneEditable,
            showEditIcon = phoneNumber.isNotEmpty(),
            onClick = { onEvent(AccountDetailsViewEvent.PhoneClicked) },
        )
        ItemDivider()
    }
}

@Composable
fun ItemDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = AppColors.divider, thickness = 0.5.dp)
}

/**
 * showChevron defaults to isEnabled, so a row without a chevron is normally also not clickable.
 * The delete row overrides this.
 */
@Composable
private fun AccountDetailsItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    iconRes: Int?,
    imageUrl: String? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = isEnabled,
    showEditIcon: Boolean = false,
    isLoading: Boolean = false,
    textColor: Color = AppColors.textPrimary,
    onClick: () -> Unit,
) {
    // Modifiers apply outside-in, so the 56 dp minimum covers the 8 dp vertical padding, and the
    // clickable area lies inside that padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .padding(vertical = 8.dp)
            .conditional(isEnabled) { clickable(onClick = onClick) },
        contentAlignment = Alignment.Center,
    ) {
        Row {
            // While loading, the icon is shown at half opacity, with the indicator overlaid at its
            // top end.
            val iconModifier = Modifier
                .conditional(isLoading) { alpha(0.5f) }
                .size(24.dp)
                .align(Alignment.CenterVertically)
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                // A remote image takes precedence over the local icon
                if (imageUrl != null && !imageUrl.isBlank()) {
                    RemoteImage(
                        url = imageUrl,
                        modifier = iconModifier,
                        colorFilter = ColorFilter.tint(textColor),
                    )
                } else if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = iconModifier,
                        colorFilter = ColorFilter.tint(textColor),
                    )
                }
                if (isLoading) {
                    LoadingIndicator(modifier = Modifier.align(Alignment.TopEnd))
                }
            }
            // The gap narrows from 16 dp to 10 dp while the loading indicator is shown.
            Spacer(Modifier.width(if (isLoading) 10.dp else 16.dp))
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(text = title, color = textColor, style = TextStyles.body)
                Spacer(Modifier.height(4.dp))
                // The 4 dp spacer stays even when the subtitle is omitted.
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = textColor, style = TextStyles.caption)
                }
            }
            // The weighted spacer pushes the edit icon and chevron to the row's end.
            Spacer(Modifier.weight(1f))
            if (showEditIcon) {
                Icon(
                    painter = painterResource(2131231361),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppColors.iconSecondary,
                )
                Spacer(Modifier.width(8.dp))
            }
            if (showChevron) {
                Icon(
                    painter = painterResource(2131231370),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppColors.textPrimary,
                )
            } else {
                // Rows without a chevron reserve the same 24 dp, so their content lines up with
                // rows that have one.
                Spacer(Modifier.size(24.dp))
            }
        }
    }
}

@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingDots(LoadingIndicatorState())
    }
}

@Composable
private fun PreferencesSection(
    preferences: PreferencesState,
    translations: AccountDetailsTranslations,
    isUpdatingPreferences: Boolean,
    onEvent: (AccountDetailsViewEvent) -> Unit,
) {
    // Unavailable renders no section at all, not even the header.
    if (preferences is PreferencesState.Unavailable) return
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .resourceTestTag("preferencesSection"),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = translations.preferencesTitle,
                color = AppColors.textPrimary,
                style = TextStyles.headline,
            )
            // The badge appears only for a non-null, non-empty text.
            translations.preferencesBadge?.takeIf { it.isNotEmpty() }?.let { badge ->
                LabelInfo(
                    LabelInfoState(badge, BadgeSize.SMALL, null, AppColors.badgeContent, AppColors.badgeBackground),
                    Modifier.padding(horizontal = 8.dp),
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // Unavailable has already returned; any state other than NotSet or Set throws here.
        when (preferences) {
            is PreferencesState.NotSet -> {
                // Unlike preference rows, this row shows loading whenever any preference update is
                // running.
                AccountDetailsItem(
                    title = translations.setPreferencesLabel,
                    subtitle = "",
                    modifier = Modifier.resourceTestTag("setPreferencesButton"),
                    iconRes = 2131231355,
                    isLoading = isUpdatingPreferences,
                    onClick = { onEvent(AccountDetailsViewEvent.SetPreferencesClicked) },
                )
                ItemDivider()
            }
            is PreferencesState.Set -> {
                for (item in preferences.items) {
                    // Unknown types get no local icon and rely on imageUrl alone.
                    val iconRes = when (item.type) {
                        "age" -> 2131231521
                        "household" -> 2131231422
                        "dietary" -> 2131231398
                        else -> null
                    }
                    // A row shows loading only when an update is running and this item is the one
                    // being updated. For example, isUpdatingPreferences true with item.isUpdating
                    // false leaves the row normal.
                    AccountDetailsItem(
                        title = item.title,
                        subtitle = item.subtitle,
                        iconRes = iconRes,
                        imageUrl = item.imageUrl,
                        isLoading = isUpdatingPreferences && item.isUpdating,
                        onClick = { onEvent(AccountDetailsViewEvent.PreferenceClicked(item)) },
                    )
                    ItemDivider()
                }
                // The delete row is clickable, has no chevron and uses the error colour;
                // confirmation happens through the dialog above.
                AccountDetailsItem(
                    title = translations.deletePreferencesLabel,
                    subtitle = "",
                    modifier = Modifier.resourceTestTag("deletePreferencesButton"),
                    iconRes = 2131231515,
                    isEnabled = true,
                    showChevron = false,
                    textColor = AppColors.error,
                    onClick = { onEvent(AccountDetailsViewEvent.DeletePreferencesClicked) },
                )
                ItemDivider()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
