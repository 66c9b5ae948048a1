package app.cardui

import M7.a
import app.agecheck.InfoBanner
import app.agecheck.TextStyles
import app.delivery4.ButtonState
import app.delivery4.PaymentButton
import listitem.ListItemState
import listitem.TextListItem
import modifiers.clickableItem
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
import androidx.compose.ui.text.withStyle
import x7.c_2

@Composable
fun CardDialogContent(
    cardComponent: c_2,
    buttonText: String,
    onConditionsClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // With a single child, SpaceBetween places it at the top.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Column(modifier = Modifier.padding(16.dp)) {

            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.End)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }

            // The header, info text, card form, button and banner scroll together, while the close
            // button stays fixed above them.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

                ConditionsHeader(onConditionsClick)

                InfoText()

                // The 8dp side padding lines up with the neighbouring items, which also use 8dp
                // horizontal padding.
                a(
                    cardComponent,
                    Modifier
                        .padding(start = 8.dp, top = 12.dp, end = 8.dp)
                        .fillMaxWidth()
                )

                // The button's only action is cardComponent.submit(), and its label comes from the
                // caller.
                ConditionsButton(buttonText, onButtonClick = { cardComponent.submit() })

                InfoBannerSection()
            }
        }
    }
}

@Composable
fun ConditionsHeader(
    onConditionsClick: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {

        val logicText = stringResource(2131953117)
        val annotatedString = buildAnnotatedString {
            val conditionsText = stringResource(2131953116)

            // The trailing space separates the conditions text from the link.
            append("$conditionsText ")

            // The annotation spans only the link text, between push and pop. Clicks are taken by
            // clickableItem on the whole item, and the tag is not read here.
            pushStringAnnotation(tag = "subtitle_annotation", annotation = "check the conditions")
            val linkText = stringResource(2131953115)
            withStyle(style = SpanStyle(textDecoration = TextStyles.link.decoration)) {
                append(linkText)
            }

            pop()
        }

        TextListItem(
            ListItemState.AnnotatedSubtitle(logicText, annotatedString),
            Modifier.clickableItem {
                onConditionsClick()
            }
        )
    }
}

@Composable
fun InfoText() {
    val description = stringResource(2131953118)
    Text(
        text = description,
        style = TextStyles.footnote,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
    )
}

@Composable
fun ConditionsButton(
    buttonText: String,
    onButtonClick: () -> Unit
) {

    // The button is always built in its default state; no other state is chosen here.
    val paymsntButtonState = ButtonState.DefaultState(
        text = buttonText
    )

    PaymentButton(
        paymsntButtonState,
        { onButtonClick() },
        Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
    )
}

@Composable
fun CardDialogWithDefaults(
    cardComponent: c_2,
    buttonText: String,
    onConditionsClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passes every argument through unchanged, including the default Modifier.
    CardDialogContent(
        cardComponent,
        buttonText,
        onConditionsClick,
        onCloseClick,
        modifier
    )
}

@Composable
fun InfoBannerSection() {
    InfoBanner(
        text = stringResource(2131953121),
        modifier = Modifier.padding(vertical = 16.dp),
        iconEnd = 2131231432,
        height = 48
    )
}
