/*
 * Renders the account details screen with Jetpack Compose: a toolbar, then an error view, a
 * loading indicator or a scrolling list of contact rows and preference rows, with an optional
 * delete-confirmation dialog and a snackbar layered on top. AccountDetailsScreen collects the view
 * model's state flow and passes each snapshot to AccountDetailsContent, which branches on the
 * state's flags. Every user action goes back up as an AccountDetailsEvent through the single
 * onEvent callback. The only local state is the snackbar's visible text. All rows share one
 * layout, AccountDetailsItem, whose flags decide click handling, trailing icons and loading
 * styling.
 */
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
import app.ui2.banner
import app.ui2.BannerState
import app.ui2.HeaderModel
import app.ui2.renderEmptyView
import app.R
import app.ui2.ObserveDialogState
import app.ui2.MdqState
import app.accountdetails.actionEventMapper
import app.accountdetails.createStateValueUpdater
import app.ui2.LabelInfo
import app.ui2.LabelInfoState
import preferences.domain.PreferencesTranslations
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.compose.foundation.conditional
import app.compose.foundation.testTag
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar

/**
 * The dialog and snackbar are emitted after the main Column in the same Box, so they are drawn
 * above it, and the snackbar is aligned to the bottom centre of that Box.
 */
@Composable
fun AccountDetailsContent(
    state: AccountDetailsViewState,
    modifier: Modifier,
    onEvent: (AccountDetailsEvent) -> Unit,
) {
    val translations = state.preferencesTranslations
    Box(modifier = modifier) {
        Column(modifier = Modifier.background(AppColors.background, RectangleShape)) {
            // The toolbar title follows the same state as the preferences section. With Hidden it
            // is the fixed personal-details string. Otherwise it is the translated preferences
            // title, or an empty title when that translation is null.
            val title = if (state.preferencesState is PreferencesState.Hidden) {
                stringResource(R.string.personal_details_title)
            } else {
                translations.accountPreferencesTitle.orEmpty()
            }
            BackToolbar(title = title, onBackClick = { onEvent(AccountDetailsEvent.Back) })
            // Failure is checked before loading, so a state with both flags set shows the retry
            // view. Its button sends Load so the owner can fetch again.
            if (state.isFailure) {
                renderEmptyView(
                    HeaderModel.Static(R.string.connection_error_title, R.string.connection_error_body, primaryButtonLabelResId = R.string.home_retry),
                    onPrimaryClick = { onEvent(AccountDetailsEvent.Load) },
                )
            } else if (state.isLoading) {
                LoadingContent()
            } else {
                // Only the loaded content scrolls, and the toolbar stays fixed above it.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Spacer(Modifier.height(16.dp))
                    ContactDetailsSection(state.contactDetails, onEvent)
                    Spacer(Modifier.height(16.dp))
                    // isUpdatingPreferences is passed as false here, so the set-preferences row on
                    // this screen is drawn without the loading styling.
                    PreferencesSection(state.preferencesState, translations, false, onEvent)
                }
            }
        }
        // The dialog is driven by state.showDeleteDialog. The destructive delete action is on the
        // secondary button and keep is on the primary one. Missing translations fall back to empty
        // texts. Dismissing sends DeletePreferencesDismiss so the owner can clear the flag.
        if (state.showDeleteDialog) {
            ObserveDialogState(
                dialogState = MdqState(
                    isVisible = true,
                    title = translations.deleteDialogTitle.orEmpty(),
                    message = translations.deleteDialogDescription.orEmpty(),
                    secondaryButtonText = translations.deleteDialogDeleteButton.orEmpty(),
                    style = MdqState.Style.Destructive,
                    primaryButtonText = translations.deleteDialogKeepButton.orEmpty(),
                ),
                onAction = actionEventMapper(onEvent),
                onDismiss = { onEvent(AccountDetailsEvent.DeletePreferencesDismiss) },
            )
        }
        // The shown snackbar text is kept in remembered local state, apart from
        // state.snackBarMessage. This lets the snackbar's action hide it by setting it to null
        // without a round trip through onEvent.
        val snackbarState = remember { mutableStateOf<String?>(null) }
        var snackbarMessage by snackbarState
        // A new message event replaces the shown message
        LaunchedEffect(state.snackBarMessage, block = createStateValueUpdater(state, snackbarState))
        // A null value hides the snackbar. Messages are shown as Info with a null second argument.
        snackbarMessage?.let { message ->
            Snackbar(
                message = FeedbackMessage.Info(message, null),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(12.dp),
                onAction = { snackbarMessage = null },
            )
        }
    }
}

@Composable
fun AccountDetailsScreen(viewModel: AccountDetailsViewModel, modifier: Modifier) {
    // collectAsState recomposes this screen on each new uiState value, and viewModel::onEvent is
    // the route by which every event leaves the UI.
    val state by viewModel.uiState.collectAsState()
    AccountDetailsContent(state = state, modifier = modifier, onEvent = viewModel::onEvent)
}

@Composable
private fun ContactDetailsSection(
    contactDetails: ContactDetailsState,
    onEvent: (AccountDetailsEvent) -> Unit,
) {
    // Each contact row is followed by a divider, including the last one, which separates this
    // section from the preferences below.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.personal_details_contact_title),
            color = AppColors.textPrimary,
            style = TextStyles.headline,
        )
        Spacer(Modifier.height(6.dp))
        // Tapping the banner sends CustomerSupportContactClick, because the banner state itself
        // carries a null action.
        banner(
            state = BannerState.Information(
                headline = stringResource(R.string.account_details_support_banner_title),
                body = stringResource(R.string.account_details_support_banner_body),
                action = null,
            ),
            onClick = { onEvent(AccountDetailsEvent.CustomerSupportContactClick) },
        )
        val nameLabel = stringResource(R.string.account_details_name_label)
        val phoneNumber = contactDetails.phoneNumber
        // The name is joined with one space, so a first name "Ann" with an empty last name shows
        // "Ann " with a trailing space. The row is enabled, and so shows a chevron, only when
        // nameClickable is true.
        AccountDetailsItem(
            title = nameLabel,
            subtitle = "${contactDetails.firstName} ${contactDetails.lastName}",
            iconRes = R.drawable.ic_navbar_profile_selected,
            isEnabled = contactDetails.nameClickable,
            onClick = { onEvent(AccountDetailsEvent.EditNameClick) },
        )
        ItemDivider()
        // isEnabled is false, so showChevron defaults to false as well. emailClickable only
        // toggles the edit icon here.
        AccountDetailsItem(
            title = stringResource(R.string.account_details_email_label),
            subtitle = contactDetails.email,
            iconRes = R.drawable.ic_details_email,
            isEnabled = false,
            showEditIcon = contactDetails.emailClickable,
            onClick = { onEvent(AccountDetailsEvent.EditEmailClick) },
        )
        ItemDivider()
        // An empty number shows a placeholder string and hides the edit icon, while the enabled
        // state follows phoneNumberClickable on its own. For example, an empty number with
        // phoneNumberClickable true shows the placeholder and a chevron but no edit icon.
        AccountDetailsItem(
            title = stringResource(R.string.account_details_phone_label),
            subtitle = if (phoneNumber.isEmpty()) stringResource(R.string.account_details_phone_empty) else phoneNumber,
            iconRes = R.drawable.ic_details_phone,
            isEnabled = contactDetails.phoneNumberClickable,
            showEditIcon = phoneNumber.isNotEmpty(),
            onClick = { onEvent(AccountDetailsEvent.EditPhoneClick) },
        )
        ItemDivider()
    }
}

@Composable
fun ItemDivider(modifier: Modifier = Modifier) {
    // A 0.5 dp divider that separates every row in both sections.
    Divider(modifier = modifier, color = AppColors.divider, thickness = 0.5.dp)
}

/**
 * Shared row layout: an optional leading icon, a title and a subtitle, then an edit icon and a
 * chevron pushed to the end. showChevron defaults to isEnabled, so an enabled row shows a chevron
 * unless the caller turns it off.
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
    // The clickable modifier is passed to conditional together with isEnabled. The 56 dp minimum
    // height keeps one-line rows as tall as two-line ones.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .padding(vertical = 8.dp)
            .conditional(isEnabled, { clickable(onClick = onClick) }),
        contentAlignment = Alignment.Center,
    ) {
        Row {
            // While loading, the icon is drawn at half opacity with dots over its top-end corner,
            // and the gap after it shrinks from 16 dp to 10 dp.
            val iconModifier = Modifier
                .conditional(isLoading, { alpha(0.5f) })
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
                    LoadingDots(LoadingIndicatorState(), modifier = Modifier.align(Alignment.TopEnd))
                }
            }
            Spacer(Modifier.width(if (isLoading) 10.dp else 16.dp))
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(text = title, color = textColor, style = TextStyles.body)
                // This 4 dp spacer stays even when the subtitle is empty, so title-only rows keep
                // the same gap below the title.
                Spacer(Modifier.height(4.dp))
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = textColor, style = TextStyles.caption)
                }
            }
            // The weighted spacer takes up the leftover width, which pushes the trailing icons to
            // the row's end.
            Spacer(Modifier.weight(1f))
            if (showEditIcon) {
                Icon(
                    painter = painterResource(R.drawable.text_field_leading_icon),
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
                    painter = painterResource(R.drawable.ic_order_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppColors.textPrimary,
                )
            } else {
                // Without a chevron, a 24 dp blank keeps the edit icon and text in the same
                // positions as on rows that have one.
                Spacer(Modifier.size(24.dp))
            }
        }
    }
}

@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    // Fills the space it is given and centres the dots in it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingDots(LoadingIndicatorState())
    }
}

@Composable
private fun PreferencesSection(
    preferences: PreferencesState,
    translations: PreferencesTranslations,
    isUpdatingPreferences: Boolean,
    onEvent: (AccountDetailsEvent) -> Unit,
) {
    // With Hidden the section draws nothing, not even its heading.
    if (preferences is PreferencesState.Hidden) return
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("preferencesSection"),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = translations.personalPreferencesSection.orEmpty(),
                color = AppColors.textPrimary,
                style = TextStyles.headline,
            )
            // The beta badge appears only when betaLabel is non-null and non-empty.
            translations.betaLabel?.takeIf { it.isNotEmpty() }?.let { badge ->
                LabelInfo(
                    LabelInfoState(badge, BadgeSize.SMALL, null, AppColors.badgeContent, AppColors.badgeBackground),
                    Modifier.padding(horizontal = 8.dp),
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        when (preferences) {
            is PreferencesState.NoPreferences -> {
                // When no preferences are saved, a single call-to-action row sends
                // SetPreferencesClick.
                AccountDetailsItem(
                    title = translations.setPreferencesCta.orEmpty(),
                    subtitle = "",
                    modifier = Modifier.testTag("setPreferencesButton"),
                    iconRes = R.drawable.ic_details_preferences,
                    isLoading = isUpdatingPreferences,
                    onClick = { onEvent(AccountDetailsEvent.SetPreferencesClick) },
                )
                ItemDivider()
            }
            is PreferencesState.HasPreferences -> {
                // Each saved preference becomes its own row, in list order. A tap reports that
                // item's questionSlug so the owner knows which preference to edit.
                for (item in preferences.items) {
                    // Only "age", "household" and "dietary" have bundled icons. Any other slug
                    // gets null, so the row shows its iconUrl if one is set, or no icon.
                    val iconRes = when (item.questionSlug) {
                        "age" -> R.drawable.ic_details_age
                        "household" -> R.drawable.ic_details_household
                        "dietary" -> R.drawable.ic_details_dietary
                        else -> null
                    }
                    AccountDetailsItem(
                        title = item.title,
                        subtitle = item.subtitle,
                        iconRes = iconRes,
                        imageUrl = item.iconUrl,
                                                onClick = { onEvent(AccountDetailsEvent.EditPreferenceClick(item.questionSlug)) },
                    )
                    ItemDivider()
                }
                // The delete row is drawn in the error colour without a chevron. Tapping it only
                // sends DeletePreferencesClick. The confirmation dialog appears once the state
                // sets showDeleteDialog.
                AccountDetailsItem(
                    title = translations.deletePreferencesButton.orEmpty(),
                    subtitle = "",
                    modifier = Modifier.testTag("deletePreferencesButton"),
                    iconRes = R.drawable.ic_details_delete,
                    isEnabled = true,
                    showChevron = false,
                    textColor = AppColors.error,
                    onClick = { onEvent(AccountDetailsEvent.DeletePreferencesClick) },
                )
                ItemDivider()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
