/*
 * Builds the consent intro text: a first paragraph, one blank line, then a second paragraph that
 * links to privacyUrl, with its keyword shown in the link colour.
 */
package ui.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.agecheck.AppColors

@Composable
fun privacyPolicyText(privacyUrl: String) = buildAnnotatedString {
    append(stringResource(id = R.string.consent_intro_p1))
    appendLine()
    appendLine()

    // This paragraph is built in its own builder so the indexOf offsets below count from its
    // start, not from the first paragraph appended before it.
    val annotatedText = buildAnnotatedString {
        val str = stringResource(id = R.string.consent_intro_p2_placeholder)
        val tag = stringResource(id = R.string.key_word_flink)
        val updatedStr = stringResource(id = R.string.consent_intro_p2).replace(
            str,
            tag
        )
        // The URL link covers the whole second paragraph, not only the keyword.
        pushLink(
            LinkAnnotation.Url(
                url = privacyUrl,
            )
        )
        append(updatedStr)
        pop()
        // The colour and the string annotation cover only the first occurrence of the keyword.
        val startIdx = updatedStr.indexOf(tag)
        addStyle(
            style = SpanStyle(
                color = AppColors.link,
            ),
            start = startIdx,
            end = startIdx + tag.length
        )
        addStringAnnotation(
            tag = "privacy_policy_tag",
            annotation = "privacy_policy_tag",
            start = startIdx,
            end = startIdx + tag.length,
        )
    }
    append(annotatedText)
}
