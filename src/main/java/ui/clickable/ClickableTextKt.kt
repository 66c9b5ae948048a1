package ui.clickable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.agecheck.TextStyles
import resources.StringResources
import androidx.compose.ui.text.AnnotatedString
import text.SpanStyle
import text.style.RegistrationStatus
import ui2.Modifier2
import androidx.compose.ui.platform.testTag

@Composable
fun ClickableText(
    template: String = StringResources.getString(2131953256),
    placeholder: String = StringResources.getString(R.string.payment_step_age_verification_text),
    clickablePart: String =
        StringResources.getString(R.string.payment_step_age_verification_text_clickable_part),
    onClick: () -> Unit,
    modifier: Modifier2? = null
) {
    // Put the clickable part in place of the placeholder
    val message: String = template.replace(placeholder, clickablePart, false)

    // Create the AnnotatedString and append the processed message
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    builder.append(message)

    // Locate the first occurrence of the clickable part
    val start: Int = message.indexOf(clickablePart)
    // End is exclusive: a four-letter part found at index 10 spans 10 until 14.
    val end: Int = clickablePart.length + start

    // Style the clickable part and tag it so clicks on it can be recognised
    builder.addStyle(SpanStyle(textDecoration = RegistrationStatus.underline), start, end)
    // Same range as the underline, so tagged and styled characters always match.
    builder.addTag(start, end, "clickable_part_tag")

    val annotatedText: AnnotatedString = builder.toAnnotatedString()

    val taggedModifier: Modifier2 = testTag(modifier, "annotatedText")

    // Rebuilt only when text or onClick changes, so recompositions reuse one listener.
    val listener = remember(annotatedText, onClick) { ClickableTagListener(annotatedText, onClick) }

    // Clickable Text with the processed and annotated text
    textfield.ClickableText(
        annotatedText, taggedModifier, TextStyles.heading, onClick = listener
    )
}
