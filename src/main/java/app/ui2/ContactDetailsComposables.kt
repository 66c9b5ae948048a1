/*
 * Draws a contact card on an 8dp-rounded background: the full name, then the phone number if there
 * is one, then the email. Each of these is an icon-and-text row followed by a 16dp spacer. An
 * optional bottom slot goes below a dashed line. Each text carries a test tag for UI tests.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.DashedDivider.DashedLine
import app.agecheck.TextStyles
import app.compose.foundation.testTag

object ContactDetailsComposables {

    @Composable
    fun ContactDetailsContent(
        state: ContactDetailsState,
        modifier: Modifier = Modifier,
        bottomContent: @Composable (() -> Unit)? = null
    ) {
        Column(
            modifier = modifier.background(AppColors.background, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Add some space above the content
            Spacer(modifier = Modifier.height(16.dp))

            // The name row is always shown and joins the two names with a space, so firstName "A"
            // with an empty lastName displays "A ".
            ContactDetailItem(
                value = "${state.firstName} ${state.lastName}",
                testTag = "name",
                icon = R.drawable.ic_profile
            )
            Spacer(modifier = Modifier.height(16.dp))

            // A null or empty phone number skips both the row and its spacer, so the email follows
            // the name's spacer directly; the check smart-casts phoneNumber to String for the next
            // line.
            if (state.phoneNumber?.isNotEmpty() == true) {
                ContactDetailItem(value = state.phoneNumber, testTag = "phoneNumber", icon = R.drawable.phone)
                Spacer(modifier = Modifier.height(16.dp))
            }
            ContactDetailItem(
                value = state.email,
                testTag = "email",
                icon = R.drawable.ic_envelope
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The dashed line is drawn only when bottomContent is supplied, so callers passing
            // nothing end on the last 16dp spacer.
            bottomContent?.let {
                DashedLine()
                bottomContent.invoke()
            }
        }
    }

    /**
     * One detail row: icon then text, vertically centred, with 16dp side padding; the modifier
     * applies only to the row.
     */
    @Composable
    private fun ContactDetailItem(modifier: Modifier = Modifier, value: String, testTag: String, icon: Int) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, with no content description, drawn at 24dp with a 12dp gap
            // before the text. ContentScale.Inside shrinks a larger drawable but never enlarges a
            // smaller one.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp).size(24.dp),
                contentScale = ContentScale.Inside
            )
            Text(
                text = value,
                modifier = Modifier.testTag(testTag),
                style = TextStyles.sectionTitle
            )
        }
    }
}
