/*
 * Jetpack Compose layouts for a thank-you confirmation screen. ContinueShoppingButton is the outer
 * column: it places Messages above a primary button and hands the click out through
 * onContinueShoppingClick. Messages stacks Logo, a centred subtitle and a centred body text, each
 * taken from string resources.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import ui.button.Button
import ui.button.ButtonState
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * The caller must supply a height bound, such as the weight that ContinueShoppingButton passes, so
 * that the scroll has a finite viewport.
 */
@Composable
fun Messages(modifier: Modifier) {

    // The scroll lets the logo and texts stay reachable on short screens instead of being clipped.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        // The 32dp top padding comes before Logo's own size modifiers, so it sits outside the
        // circle.
        Logo(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp),
        )

        Text(
            text = stringResource(
                R.string.voucher_confirmation_thank_you_sub_title,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.emphasis,
        )

        Text(
            text = stringResource(R.string.voucher_confirmation_thank_you_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            color = AppColors.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyles.sectionTitle,
        )
    }
}

/**
 * Draws a 200 by 200 dp circle with the icon centred inside it.
 */
@Composable
fun Logo(modifier: Modifier) {
    // The background comes before width and height, so the circle is drawn at the final 200dp
    // size.
    Box(
        modifier = modifier
            .background(
                color = AppColors.logoBackground,
                shape = CircleShape,
            )
            .width(200.dp)
            .height(200.dp),
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.checkout_thank_you_icon),
            contentDescription = null,
            modifier = Modifier
                .size(112.dp)
                .align(Alignment.Center),
        )
    }
}

/**
 * The screen background fills the whole column. The button is pinned to the bottom while Messages
 * takes the remaining height.
 */
@Composable
fun ContinueShoppingButton(
    onContinueShoppingClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppColors.screenBackground,
                shape = RectangleShape,
            ),
    ) {
        // A weight of 1f gives Messages all the height left after the button is measured, which
        // keeps the button at the bottom.
        Messages(modifier = Modifier.Companion.weight(weight = 1f))

        // Applying the padding before fillMaxWidth leaves a 72dp gap below the full-width button.
        Button(
            state = ButtonState.primary(
                label = stringResource(id = R.string.voucher_confirmation_continue_shopping_button_label),
            ),
            modifier = Modifier
                .padding(bottom = 72.dp)
                .fillMaxWidth(),
            onClick = onContinueShoppingClick,
        )
    }
}
