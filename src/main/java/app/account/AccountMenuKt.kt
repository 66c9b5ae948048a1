/*
 * Builds the account menu screen in Compose from state and click callbacks passed in by the
 * caller, with no state of its own beyond the scroll position. AccountMenuScreen layers a loading
 * overlay over AccountMenuContent, which stacks a subscription-dependent background behind a
 * scrollable column of sections. Optional cards for subscription, featured badge and email
 * verification are shown only while their state is non-null, and the badge card also needs
 * showBadges. Each callback is forwarded unchanged to the section that owns its button.
 */
package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.state.EmailVerificationWarningState
import app.account.state.SubscriptionCardWithStatus
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.badge.BadgeState
import app.compose.foundation.log
import app.ui2.ContactDetailsState
import ui.button.ButtonState
import ui.button.LabelButtonScreen
import app.layout2.LoadingOverlay

/**
 * Public entry point that forwards every parameter except isLoading and modifier to
 * AccountMenuContent; showAccountSection reaches AccountSection as showAccountDetailsElement.
 */
@Composable
public fun AccountMenuScreen(
    contactDetails: ContactDetailsState?,
    isFavorite: Boolean,
    titleRes: Int,
    showBadges: Boolean,
    featuredBadge: BadgeState?,
    isLoading: Boolean,
    showLegalSection: Boolean,
    showDeleteAccount: Boolean,
    subscriptionCard: SubscriptionCardWithStatus?,
    emailVerificationWarning: EmailVerificationWarningState?,
    headerText: String,
    onFavoriteButtonClick: () -> Unit,
    onOrderHistoryClick: () -> Unit,
    onInviteFriendsClick: () -> Unit,
    onVerifyEmailClick: () -> Unit,
    onCustomerServiceClick: () -> Unit,
    onGiveFeedbackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onCookieManagementClick: () -> Unit,
    onImprintItemClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onLogOutClick: () -> Unit,
    onDebugItemClick: () -> Unit,
    onSubscriptionCtaClick: (SubscriptionCardWithStatus) -> Unit,
    onSubscriptionCardViewed: (SubscriptionCardWithStatus) -> Unit,
    onWalletClick: () -> Unit,
    onVouchersClick: () -> Unit,
    onBadgesClick: () -> Unit,
    onBadgesSeeAllClick: () -> Unit,
    onFeaturedBadgeViewed: (BadgeState) -> Unit,
    onAccountDetailsClick: () -> Unit,
	accountSectionTitle: String?, modifier: Modifier,
    showAccountSection: Boolean) {

    // The caller's modifier is applied only to this outer Box, which fills the available space so
    // the overlay can cover the whole menu.
    Box(modifier = modifier.fillMaxSize()) {
        AccountMenuContent(
            contactDetails = contactDetails,
            isFavorite = isFavorite,
            titleRes = titleRes,
            showBadges = showBadges,
            featuredBadge = featuredBadge,
            subscriptionCard = subscriptionCard,
            emailVerificationWarning = emailVerificationWarning,
            headerText = headerText,
            onFavoriteButtonClick = onFavoriteButtonClick,
            onOrderHistoryClick = onOrderHistoryClick,
            onInviteFriendsClick = onInviteFriendsClick,
            onVerifyEmailClick = onVerifyEmailClick,
            onCustomerServiceClick = onCustomerServiceClick,
            onGiveFeedbackClick = onGiveFeedbackClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onCookieManagementClick = onCookieManagementClick,
            onImprintItemClick = onImprintItemClick,
            onDeleteAccountClick = onDeleteAccountClick,
            onLogOutClick = onLogOutClick,
            onDebugItemClick = onDebugItemClick,
            showDeleteAccount = showDeleteAccount,
            showLegalSection = showLegalSection,
            onSubscriptionCtaClick = onSubscriptionCtaClick,
            onSubscriptionCardViewed = onSubscriptionCardViewed,
            onWalletClick = onWalletClick,
            onVouchersClick = onVouchersClick,
            onBadgesClick = onBadgesClick,
            onBadgesSeeAllClick = onBadgesSeeAllClick,
            onFeaturedBadgeViewed = onFeaturedBadgeViewed,
            onAccountDetailsClick = onAccountDetailsClick,
            accountSectionTitle = accountSectionTitle,
            showAccountSection = showAccountSection
        )

        // Declared after the content inside the same Box, so it is drawn on top; the menu stays
        // composed beneath it while isLoading is true.
        LoadingOverlay(isLoading)
    }
}

/**
 * Lays out the menu from top to bottom: greeting, shortcuts, the optional cards, then the account,
 * support, legal and delete sections, log out and header text.
 */
@Composable
private fun AccountMenuContent(
    contactDetails: ContactDetailsState?,
    isFavorite: Boolean,
    titleRes: Int,
    showBadges: Boolean,
    featuredBadge: BadgeState?,
    subscriptionCard: SubscriptionCardWithStatus?,
    emailVerificationWarning: EmailVerificationWarningState?,
    headerText: String,
    onFavoriteButtonClick: () -> Unit,
    onOrderHistoryClick: () -> Unit,
    onInviteFriendsClick: () -> Unit,
    onVerifyEmailClick: () -> Unit,
    onCustomerServiceClick: () -> Unit,
    onGiveFeedbackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onCookieManagementClick: () -> Unit,
    onImprintItemClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onLogOutClick: () -> Unit,
    onDebugItemClick: () -> Unit,
    showDeleteAccount: Boolean,
    showLegalSection: Boolean,
    onSubscriptionCtaClick: (SubscriptionCardWithStatus) -> Unit,
    onSubscriptionCardViewed: (SubscriptionCardWithStatus) -> Unit,
    onWalletClick: () -> Unit,
    onVouchersClick: () -> Unit,
    onBadgesClick: () -> Unit,
    onBadgesSeeAllClick: () -> Unit,
    onFeaturedBadgeViewed: (BadgeState) -> Unit,
    onAccountDetailsClick: () -> Unit,
	accountSectionTitle: String?,
    showAccountSection: Boolean) {
    // Remembered across recompositions, so the scroll offset is kept when any of the state
    // parameters change.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
    ) {
        // The Crossfade and the inner Column are children of this Box, so the background is drawn
        // first and the menu content paints over it.
        Box(modifier = Modifier.fillMaxSize()) {

	        // This is false when there is no subscription card, so a missing card and an inactive
	        // one produce the same background and greeting colour; the null check also smart-casts
	        // the card for the property access.
	        val isActive = subscriptionCard != null && subscriptionCard.subscriptionCardState.isActive

            // Background behind the menu switches with the subscription status
            Crossfade(targetState = isActive, label = "profile-background") { active ->
                ProfileBackground(isActive = active)
            }

            Column(modifier = Modifier.fillMaxSize()) {
                // Modifiers are immutable chains, so each later .padding(top = ...) call builds a
                // new modifier from this value and every section gets its own top padding while
                // sharing the 16 dp side insets.
                val horizontalPadding = Modifier.padding(horizontal = 16.dp)

                // The greeting switches to the accent colour while the subscription is active and
                // uses the surface colour otherwise, matching the crossfaded background.
                SubtitleText(
				    subtitle = contactDetails?.firstName,
				    color = if  (isActive) AppColors.accent else AppColors.surface,
	                modifier = horizontalPadding
					    .padding(top = 56.dp)
			    )

                AccountShortcuts(
                    isFavorite = isFavorite,
                    onFavoriteButtonClick = onFavoriteButtonClick,
                    onOrderHistoryClick = onOrderHistoryClick,
                    onInviteFriendsClick = onInviteFriendsClick,
                    modifier = horizontalPadding.padding(top = 72.dp)
                )

                // The inner null check is needed because the visible flag gives no smart cast;
                // SubscriptionCard takes a non-null value, and nothing is emitted while the card
                // is null.
                AnimatedVisibility(visible = subscriptionCard != null) {
                    // Unlike the email warning, this card gets no horizontal padding from here.
                    if (subscriptionCard != null) {
                        SubscriptionCard(
                            subscriptionCard = subscriptionCard,
                            onSubscriptionCardViewed = onSubscriptionCardViewed,
                            onSubscriptionCtaClick = onSubscriptionCtaClick
                        )
                    }
                }

			    // Both conditions must hold, so a featured badge is hidden whenever showBadges is
			    // false; the condition is repeated inside to smart-cast featuredBadge to non-null.
			    AnimatedVisibility(visible = showBadges && featuredBadge != null) {
				    if (showBadges && featuredBadge != null) {
					    FeaturedBadgeCard(
						    featuredBadge = featuredBadge,
						    onFeaturedBadgeViewed = onFeaturedBadgeViewed,
						    onBadgesSeeAllClick = onBadgesSeeAllClick
					    )
				    }
			    }

                // Only this optional card receives the shared horizontal padding from here.
                AnimatedVisibility(visible = emailVerificationWarning != null) {
                    if (emailVerificationWarning != null) {
                        EmailVerificationWarning(
                            state = emailVerificationWarning,
                            modifier = horizontalPadding,
                            onVerifyEmailClick = onVerifyEmailClick
                        )
                    }
                }

	            // showAccountSection is renamed here to showAccountDetailsElement; showBadges is
	            // passed on as well, alongside its use for the featured badge card.
	            AccountSection(
					titleRes = titleRes,
					showBadges = showBadges,
					onAccountDetailsClick = onAccountDetailsClick,
					onWalletClick = onWalletClick,
					onVouchersClick = onVouchersClick,
					onBadgesClick = onBadgesClick,
					modifier = horizontalPadding.padding(top = 24.dp),
					accountSectionTitle = accountSectionTitle,
		            showAccountDetailsElement = showAccountSection
				)

                // Always composed; it has no visibility flag.
                SupportSection(
                    onCustomerServiceClick = onCustomerServiceClick,
                    onGiveFeedbackClick = onGiveFeedbackClick,
                    modifier = horizontalPadding.padding(top = 24.dp)
                )

                // Always called, with visibility passed in as showAccountMenuFooter from
                // showLegalSection, whereas the delete section below is left out of composition
                // entirely when its flag is false.
                AccountMenuFooter(
                    showAccountMenuFooter = showLegalSection,
                    onPrivacyPolicyClick = onPrivacyPolicyClick,
                    onTermsAndConditionsClick = onTermsAndConditionsClick,
                    onImprintItemClick = onImprintItemClick,
                    onDebugItemClick = onDebugItemClick,
                    onCookieManagementClick = onCookieManagementClick,
                    modifier = horizontalPadding.padding(top = 24.dp)
                )

                // When false, nothing is composed and the 24 dp gap above the section disappears
                // with it.
                if (showDeleteAccount) {
                    DeleteAccountSection(
                        onDeleteAccountClick = onDeleteAccountClick,
                        modifier = horizontalPadding.padding(top = 24.dp)
                    )
                }

                // Padding comes before fillMaxWidth in the chain, so the button fills the width
                // left after the 16 dp side insets rather than the full column width.
                LabelButtonScreen(
                    state = ButtonState.Tertiary(stringResource(R.string.log_out)),
	                modifier = horizontalPadding
		                .padding(top = 32.dp, bottom = 16.dp)
					    .log("logOut")
					    .fillMaxWidth(),
                    onClick = onLogOutClick
                )

                // Placed last in the column despite its name, with 32 dp of bottom padding as the
                // final spacing of the scrollable content.
                HeaderText(
                    headerText = headerText,
	                modifier = horizontalPadding.padding(top = 16.dp,bottom = 32.dp)
                )
            }
        }

    }
}

/**
 * Shows a two-line greeting when a first name is known and a single fallback greeting when it is
 * null.
 */
@Composable
private fun SubtitleText(subtitle: String?, color: Color, modifier: Modifier) {
    // For a non-null name F the text is the hi string, a newline, then F; an empty but non-null
    // name still takes this branch and leaves the second line blank. A null name gives only the
    // hello string, and animateContentSize animates the height change between the two forms.
    Text(
        text = subtitle?.let { stringResource(R.string.hi)
                                    .plus("\n").plus(subtitle) } ?: stringResource(R.string.hello),
        modifier = modifier.fillMaxWidth().animateContentSize(),
        color = color,
        style = TextStyles.hint
    )
}
