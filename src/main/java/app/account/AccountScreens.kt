/*
 * Composables that build the account and settings menu as one vertically scrolling column.
 * SettingsMenu places MenuItems in a full-size Box. MenuItems draws a CloseIcon and then an
 * AccountSection pulled up 24dp, so the section's rounded top overlaps the icon. AccountSection
 * stacks, from top to bottom, the logo, the footer text, the create-account and log-in buttons,
 * the support section, the legal section and the title. Every click callback is handed down
 * unchanged, and isLoggedIn affects only whether the legal section shows its debug row.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag
import ui.button.Button
import ui.button.ButtonState

/**
 * Both account buttons are always drawn, whatever isLoggedIn is, and title is rendered at the
 * bottom of the section rather than the top.
 */
@Composable
fun AccountSection(
    isLoggedIn: Boolean,
    title: String,
    onCustomerServiceClick: () -> Unit,
    onGiveFeedbackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onImprintItemClick: () -> Unit,
    onCookieManagementClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDebugItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the background is painted inside the clipped shape, giving
    // 12dp rounded top corners; swapping the two would paint square corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(color = AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Aligning to CenterHorizontally overrides the column's Start alignment for the logo
        // alone.
        LogoIcon(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp),
        )

        // Modifiers are immutable, so each child extends this value into its own chain. Because
        // the horizontal padding comes before fillMaxWidth, a 360dp-wide column gives each
        // full-width child 328dp.
        val contentPadding = Modifier.padding(horizontal = 16.dp)

        FooterText(
            modifier = contentPadding.fillMaxWidth().padding(top = 34.dp),
        )

        // The top padding sits after fillMaxWidth in the chain, so it adds space inside the
        // measured width rather than narrowing it.
        Button(
            state = ButtonState.primary(stringResource(R.string.menu_create_account)),
            modifier = contentPadding.fillMaxWidth().testTag("createAccount").padding(top = 24.dp),
            onClick = onCreateAccountClick,
        )

        Button(
            state = ButtonState.secondary(stringResource(R.string.menu_log_in)),
            modifier = contentPadding.fillMaxWidth().testTag("logIn").padding(top = 8.dp),
            onClick = onLoginClick,
        )

        // Unlike the buttons, this child gets no fillMaxWidth, so it keeps its own measured width
        // inside the 16dp side padding.
        SupportSection(
            onCustomerServiceClick = onCustomerServiceClick,
            onGiveFeedbackClick = onGiveFeedbackClick,
            modifier = contentPadding.padding(top = 34.dp),
        )

        // The debug row is shown only when isLoggedIn is true, and this is the only place
        // isLoggedIn is read.
        LegalSection(
            showDebugRow = isLoggedIn,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onImprintItemClick = onImprintItemClick,
            onDebugItemClick = onDebugItemClick,
            onCookieManagementClick = onCookieManagementClick,
            modifier = contentPadding.padding(top = 24.dp, bottom = 16.dp),
        )

        HeaderText(
            text = title,
            modifier = contentPadding.padding(top = 16.dp, bottom = 32.dp),
        )
    }
}

/**
 * The contentDescription is null, so accessibility services treat the logo as decorative.
 */
@Composable
fun LogoIcon(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(R.drawable.logo_w),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * ContentScale.Crop scales the image to cover its bounds and cuts off what overflows, which
 * matters here because MenuItems stretches the icon to full width.
 */
@Composable
fun CloseIcon(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(R.drawable.simple_arrow),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/**
 * The modifier applies only to the outer Box, since MenuItems takes no modifier.
 */
@Composable
fun SettingsMenu(
    isLoggedIn: Boolean,
    title: String,
    onCustomerServiceClick: () -> Unit,
    onGiveFeedbackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onCookieManagementClick: () -> Unit,
    onImprintItemClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDebugItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        MenuItems(
            onCustomerServiceClick = onCustomerServiceClick,
            onGiveFeedbackClick = onGiveFeedbackClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onCookieManagementClick = onCookieManagementClick,
            onImprintItemClick = onImprintItemClick,
            onCreateAccountClick = onCreateAccountClick,
            onLoginClick = onLoginClick,
            onDebugItemClick = onDebugItemClick,
            isLoggedIn = isLoggedIn,
            title = title
        )
    }
}

@Composable
fun MenuItems(
    onCustomerServiceClick: () -> Unit,
    onGiveFeedbackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onCookieManagementClick: () -> Unit,
    onImprintItemClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDebugItemClick: () -> Unit,
    isLoggedIn: Boolean,
    title: String,

    ) {
    // rememberScrollState keeps the scroll position across recompositions, and the background sits
    // after verticalScroll so it covers the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = AppColors.background)

    ) {
        // Close icon
        CloseIcon(
            modifier = Modifier
                .fillMaxWidth(),
        )

        // Offset moves only where the section is drawn, not its layout slot, so the section
        // overlaps the CloseIcon by 24dp while the column still reserves the section's full
        // original height.
        AccountSection(
            isLoggedIn = isLoggedIn,
            title = title,
            onCustomerServiceClick = onCustomerServiceClick,
            onGiveFeedbackClick = onGiveFeedbackClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
            onImprintItemClick = onImprintItemClick,
            onCookieManagementClick = onCookieManagementClick,
            onCreateAccountClick = onCreateAccountClick,
            onLoginClick = onLoginClick,
            onDebugItemClick = onDebugItemClick,
            modifier = Modifier
                .fillMaxSize()
                .offset(y = -24.dp)
        )
    }
}

@Composable
fun FooterText(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.menu_footer),
        modifier = modifier,
        style = TextStyles.emphasis
    )
}
