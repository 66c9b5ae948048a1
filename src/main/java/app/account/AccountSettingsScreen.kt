/*
 * Builds the menu sections of the account settings screen from stateless Compose composables. Each
 * section stacks a BodyText heading over ListItem rows with a Divider after each row. Each row
 * wraps ListItem with a fixed leading icon, a forward arrow and a label, and passes its
 * leading-click tap to the caller's lambda. The caller's parameters decide what each tap does and
 * whether the optional badge and debug rows appear; nothing is remembered between recompositions.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag
import app.ui2.ListItem

/**
 * Shows account details, wallet and vouchers rows, plus a badges row only when asked. Every row,
 * the last one included, is followed by a divider.
 */
@Composable
fun AccountSection(
    vouchersCount: Int,
    showBadges: Boolean,
    onAccountDetailsClick: () -> Unit,
    onWalletClick: () -> Unit,
    onVouchersClick: () -> Unit,
    onBadgesClick: () -> Unit,
    modifier: Modifier = Modifier,
    accountName: String? = null,
    enabled: Boolean = false,
) {
    Column(modifier = modifier) {
        BodyText(text = stringResource(R.string.account_section_title))
        // The fallback applies only to null, so an empty but non-null accountName is shown as an
        // empty label.
        val name = accountName ?: stringResource(R.string.account_information_menu_title)
        // This is the only row in the file with a test tag, so UI tests can find the account
        // details entry by the tag "accountDetailsListItem".
        ListItem(
            modifier = Modifier.testTag("accountDetailsListItem"),
            leadingIconRes = R.drawable.ic_menu_information,
            trailingIconRes = R.drawable.ic_arrow_forward,
            onLeadingClick = { onAccountDetailsClick() },
            label = name,
        )
        Divider()
        ListItem(
            leadingIconRes = R.drawable.ic_menu_wallet,
            trailingIconRes = R.drawable.ic_arrow_forward,
            onLeadingClick = { onWalletClick() },
            label = stringResource(R.string.account_wallet_title),
        )
        Divider()
        // The count appears only when it is positive: for example, 3 becomes the supporting label
        // "3", while 0 or a negative count gives null and no supporting label.
        ListItem(
            leadingIconRes = R.drawable.ic_menu_wallet_vouchers,
            trailingIconRes = R.drawable.ic_arrow_forward,
            onLeadingClick = { onVouchersClick() },
            label = stringResource(R.string.account_vouchers_title),
            supportingLabel = if (vouchersCount > 0) vouchersCount.toString() else null,
        )
        Divider()
        // When showBadges is false, the badge row and its divider are both skipped, so the section
        // still ends on the vouchers divider.
        if (showBadges) {
            ListItem(
                leadingIconRes = R.drawable.ic_badge_phone_verification,
                trailingIconRes = R.drawable.ic_arrow_forward,
                onLeadingClick = { onBadgesClick() },
                label = stringResource(R.string.account_badges_title),
            )
            Divider()
        }
    }
}

/**
 * The lambda around onClick reads the caller's callback when the row is tapped; every row in this
 * file follows the same wrapping pattern.
 */
@Composable
fun CookieManagementRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_icon_cookies,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = stringResource(R.string.account_cookie_management_title),
    )
}

/**
 * The label is a fixed literal rather than a string resource, so it reads the same in every
 * locale; it shares its icon with FeedbackRow.
 */
@Composable
fun DebugViewRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_giveapp_icon,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = "Debug View",
    )
}

/**
 * Unlike the other sections, this one adds no divider after its single row.
 */
@Composable
fun DeleteAccountSection(
    onDeleteAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        BodyText(text = stringResource(R.string.delete_account_title))
        DeleteAccountRow(onClick = onDeleteAccountClick)
    }
}

/**
 * Like the debug row, the label is a fixed literal and not looked up from resources.
 */
@Composable
fun DeleteAccountRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_icon_delete_account,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = "Delete My Account",
    )
}

/**
 * The full width is needed for centring: a Text that only wraps its content has no spare room, so
 * TextAlign.Center would have no visible effect on a single line.
 */
@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text,
        modifier = modifier.fillMaxWidth(),
        style = TextStyles.title,
        textAlign = TextAlign.Center
    )
}

@Composable
fun FeedbackRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_giveapp_icon,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = stringResource(R.string.feedback_title),
    )
}

@Composable
fun CustomerServiceRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_customerservice_icon,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = stringResource(R.string.customer_service_title),
    )
}

@Composable
fun ImprintRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_imprint_icon,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = stringResource(R.string.app_imprint_title),
    )
}

/**
 * This Divider hides the Material one of the same name, which is why the import is aliased. Every
 * section calls this version, so every row separator is a 0.5 dp hairline in the app's divider
 * colour.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    MaterialDivider(modifier, color = AppColors.divider, thickness = 0.5f.dp)
}

/**
 * Rows always appear in the order privacy, terms, cookies, imprint; the debug row is added last,
 * and only when showDebugRow is true.
 */
@Composable
fun LegalSection(
    showDebugRow: Boolean,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onImprintItemClick: () -> Unit,
    onDebugItemClick: () -> Unit,
    onCookieManagementClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        BodyText(text = stringResource(R.string.legal_notice_title))
        PrivacyPolicyRow(onClick = onPrivacyPolicyClick)
        Divider()
        TermsRow(onClick = onTermsAndConditionsClick)
        Divider()
        CookieManagementRow(onClick = onCookieManagementClick)
        Divider()
        ImprintRow(onClick = onImprintItemClick)
        Divider()
        if (showDebugRow) {
            DebugViewRow(onClick = onDebugItemClick)
            Divider()
        }
    }
}

/**
 * The section places the customer service row before the feedback row, and each is followed by its
 * own divider.
 */
@Composable
fun SupportSection(
    onCustomerServiceClick : () -> Unit,
    onGiveFeedbackClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    Column(modifier = modifier) {
        BodyText(text = stringResource(R.string.app_contact_section_title))
        CustomerServiceRow(onClick = onCustomerServiceClick)
        Divider()
        FeedbackRow(onClick = onGiveFeedbackClick)
        Divider()
    }
}

@Composable
fun PrivacyPolicyRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_privacy_icon,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = stringResource(R.string.privacy_menu_title),
    )
}

/**
 * The padding is chained after the caller's modifier, so the 8 dp vertical space applies inside
 * whatever the caller has already set.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text,
        modifier = modifier.padding(vertical = 8.dp),
        style = TextStyles.footnote
    )
}

@Composable
fun TermsRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = R.drawable.ic_menu_conditions_icon,
        trailingIconRes = R.drawable.ic_arrow_forward,
        onLeadingClick = { onClick() },
        label = stringResource(R.string.terms_menu_title),
    )
}
