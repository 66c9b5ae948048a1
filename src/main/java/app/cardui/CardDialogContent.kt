/*
 * Lays out the card payment sheet: a close button above a scrollable column that holds a
 * conditions header, an info text, the Adyen card form, a pay button and an info banner. The pay
 * button calls submit on the same CardComponent that the form renders, so entry and submission go
 * through one component. CardDialogWithDefaults passes its arguments straight to
 * CardDialogContent.
 */
package app.cardui

import app.agecheck.InfoBanner
import app.agecheck.TextStyles
import app.delivery4.ButtonState
import app.delivery4.CheckoutButton
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.components.compose.AdyenComponent
import modifiers.clickableArea
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.R

@Composable
fun CardDialogContent(
    cardComponent: CardComponent,
    buttonText: String,
    onConditionsClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Column(modifier = Modifier.padding(16.dp)) {

            // Aligned to the end of the padded column and placed outside the scrolling column, so
            // it stays in place while the form scrolls.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.End)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }

            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

                ConditionsHeader(onConditionsClick)

                InfoText()

                // Renders the input fields of the same component that the button below submits,
                // inset 8dp at the sides and 12dp at the top.
                AdyenComponent(
                    cardComponent,
                    Modifier
                        .padding(start = 8.dp, top = 12.dp, end = 8.dp)
                        .fillMaxWidth()
                )

                // The button acts on the component directly; buttonText only sets its label.
                ConditionsButton(buttonText, onButtonClick = { cardComponent.submit() })

                InfoBannerSection()
            }
        }
    }
}

/**
 * Builds a section title over the conditions text, a space and the underlined link text. The whole
 * column, not the link span alone, takes the click and calls onConditionsClick.
 */
@Composable
fun ConditionsHeader(
    onConditionsClick: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {

        val logicText = stringResource(R.string.checkout_card_header)
        val annotatedString = buildAnnotatedString {
            val conditionsText = stringResource(R.string.checkout_card_conditions_text)

            // The trailing space keeps the plain text apart from the link appended after it.
            append("$conditionsText ")

            // The annotation spans only the link text, between push and pop. Clicks are taken by
            // clickableArea on the whole item, and the tag is not read here.
            pushStringAnnotation(tag = "subtitle_annotation", annotation = "check the conditions")
            val linkText = stringResource(R.string.checkout_card_conditions_link)
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(linkText)
            }

            pop()
        }

        Column(
            Modifier.clickableArea {
                onConditionsClick()
            }
        ) {
            Text(logicText, style = TextStyles.sectionTitle)
            Text(annotatedString, style = TextStyles.heading)
        }
    }
}

/**
 * Footnote text with the same 8dp horizontal inset as the other sections.
 */
@Composable
fun InfoText() {
    val description = stringResource(R.string.checkout_card_info)
    Text(
        text = description,
        style = TextStyles.footnote,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
    )
}

/**
 * Wraps CheckoutButton in a padded box. Its state is always enabled, so every tap reaches
 * onButtonClick whatever has been typed into the form.
 */
@Composable
fun ConditionsButton(
    buttonText: String,
    onButtonClick: () -> Unit
) {

    val paymsntButtonState = ButtonState.Default(
        isEnabled = true,
        text = buttonText
    )

    Box(
        Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
    ) {
        CheckoutButton(paymsntButtonState, { onButtonClick() })
    }
}

/**
 * Forwards every argument, including modifier, unchanged to CardDialogContent.
 */
@Composable
fun CardDialogWithDefaults(
    cardComponent: CardComponent,
    buttonText: String,
    onConditionsClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardDialogContent(
        cardComponent,
        buttonText,
        onConditionsClick,
        onCloseClick,
        modifier
    )
}

/**
 * Banner with vertical padding only, placed last in the scrolling column.
 */
@Composable
fun InfoBannerSection() {
    InfoBanner(
        text = stringResource(R.string.checkout_card_banner),
        modifier = Modifier.padding(vertical = 16.dp)
    )
}
