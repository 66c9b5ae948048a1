/*
 * Builds the age-verification bottom sheet in Compose. AgeVerificationSheet stacks a
 * VerificationHeader above AgeVerificationButtons. The buttons always include a confirm button,
 * and include a second button only when a no option is given. Each button style remembers its own
 * MutableInteractionSource and reads its pressed state to pick colours on every recomposition.
 * Test tags on the root and on both buttons let UI tests find them.
 */
package app.agecheck

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout2.VerifyButtonParams
import app.compose.foundation.testTag

@Composable
fun primaryAgeButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition. The Button reports presses into it,
    // and collectIsPressedAsState turns them into state whose changes recompose this button.
    val source = remember { MutableInteractionSource() }
    val factoryEnabled = source.collectIsPressedAsState()

    // While pressed, the container is drawn at 70% alpha of the primary colour and the label
    // switches to the disabled on-primary colour. Otherwise both use their normal colours.
    val containerColor = if (factoryEnabled.value) AppColors.primary.copy(alpha = 0.7f) else AppColors.primary
    val contentColor = if (factoryEnabled.value) AppColors.onPrimaryDisabled else AppColors.onPrimary

    Button(
        onClick = onClick,
        modifier = modifier.background(containerColor, RoundedCornerShape(16.dp)).height(56.dp),
        interactionSource = source,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
    ) {
        Text(
            text = text,
            color = contentColor,
            style = TextStyles.label
        )
    }
}
@Composable
fun secondaryAgeButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    val source = remember { MutableInteractionSource() }
    val factoryEnabled = source.collectIsPressedAsState()

    // Only the container reacts to presses here; the label keeps the primary colour in both
    // states.
    val containerColor = if (factoryEnabled.value) AppColors.surface.copy(alpha = 0.7f) else AppColors.surface
    val contentColor = AppColors.primary

    Button(
        onClick = onClick,
        modifier = modifier.background(containerColor, RoundedCornerShape(16.dp)).height(56.dp),
        interactionSource = source,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
    ) {
        Text(
            text = text,
            color = contentColor,
            style = TextStyles.label
        )
    }
}
@Composable
fun AgeVerificationSheet(
    yes: VerifyButtonParams,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    no: VerifyButtonParams? = null,
    isDismissible: Boolean = false
) {
    Column(
        modifier = modifier.testTag("ageVerificationBottomSheetRoot").padding(vertical = 24.dp, horizontal = 16.dp)
    ) {
        // The plain description string is wrapped into an AnnotatedString because
        // VerificationHeader takes styled text.
        VerificationHeader(
            title = title,
            description = buildAnnotatedString { append(description) },
            isDismissible = isDismissible,
            textAlign = textAlign
        )
        // The button column starts 30dp below the header.
        AgeVerificationButtons(
            yes = yes,
            modifier = Modifier.padding(top = 30.dp),
            no = no
        )
    }
}

@Composable
fun AgeVerificationButtons(
    yes: VerifyButtonParams,
    modifier: Modifier,
    no: VerifyButtonParams? = null
) {
    Column(
        modifier = modifier
    ) {
        primaryAgeButton(
            text = yes.text,
            onClick = yes.onClick,
            modifier = Modifier.testTag("ageVerificationYes").fillMaxWidth(),
        )
        // When no is null, only the yes button is shown; otherwise the secondary button sits 12dp
        // below it.
        no?.let {
            secondaryAgeButton(
                text = no.text,
                onClick = no.onClick,
                modifier = Modifier.testTag("ageVerificationNo").padding(top =12.dp).fillMaxWidth(),
            )
        }
    }
}

/**
 * Shows the title and the description. The icon parameter is the description's text style,
 * defaulting to body text in the outline colour. The OptIn covers pointerInteropFilter.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerificationHeader(
    title: String,
    description: AnnotatedString,
    isDismissible: Boolean,
    modifier: Modifier = Modifier,
    icon: TextStyle = TextStyles.body.copy(color = AppColors.outline),
    textAlign: TextAlign,
) {
    // Read for screenHeightDp, which sets the description's height cap: on an 800dp-tall screen
    // the description may grow to 800 - 350 = 450dp before it scrolls.
    val configuration = LocalConfiguration.current

    // pointerInteropFilter's lambda returns !isDismissible. The description therefore reports
    // every touch as handled when the sheet is not dismissible, and as unhandled when it is.
    Column(
        modifier = modifier
    ) {
        // The title is always centred; the textAlign argument applies only to the description.
        Text(
            text = title,
            style = TextStyles.title,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 18.dp, bottom = 12.dp).fillMaxWidth(),
        )
        // The description is capped below the screen height and scrolls when it is longer
        Text(
            text = description,
            style = icon,
            textAlign = textAlign,
            modifier =  Modifier.padding(top = 8.dp).fillMaxWidth().heightIn(min = 0.dp, max = ( configuration.screenHeightDp - 350).dp)
                .verticalScroll(rememberScrollState())
                .pointerInteropFilter { !isDismissible },

        )
    }
}
