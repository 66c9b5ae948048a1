package subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.foundation.appClickable
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui.extensions.formatAnnotated

/**
 * The defaults are read from string resources during composition. Passing null explicitly shows
 * empty text, not the default.
 */
@Composable
fun SubscriptionCardContent(
    modifier: Modifier = Modifier,
    buttonText: String?,
    savingsText: String? = stringResource(2131953633),
    secondaryText: String? = stringResource(2131953632),
    onButtonClick: () -> Unit,
) {
    // Padding comes after paint, so the cropped background image fills the whole row, including
    // the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .paint(painterResource(2131230907), contentScale = ContentScale.Crop)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // This column takes 0.65 of the width. The pill takes at most 0.35 and may be narrower,
        // because it uses fill = false.
        Column(
            modifier = Modifier.weight(0.65f),
            verticalArrangement = Arrangement.SpaceAround,
        ) {
            Image(
                painter = painterResource(2131231533),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            // A null or empty buttonText falls back to savingsText. buttonText only fills this
            // template; the pill on the right always shows secondaryText.
            if (!buttonText.isNullOrEmpty()) {
                // Template text with its placeholder replaced by the given value
                Text(
                    text = formatAnnotated(
                        stringResource(2131953639),
                        mapOf(stringResource(2131953640) to buttonText),
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.bodyStrong.copy(color = AppColors.primary),
                )
            } else {
                // A savingsText passed explicitly as null renders as an empty line rather than the
                // default resource.
                Text(
                    text = savingsText ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.bodyStrong.copy(color = AppColors.primary),
                )
            }
        }
        // Keeps at least 4dp between the column and the pill, even when SpaceBetween leaves no
        // spare room.
        Spacer(modifier = Modifier.width(4.dp))
        // Clip and background come before appClickable so the click feedback stays inside the
        // rounded shape. Padding comes after it, so the padded area is clickable too.
        Text(
            text = secondaryText ?: "",
            modifier = Modifier
                .clip(RoundedCornerShape(36.dp))
                .background(AppColors.primary, RoundedCornerShape(36.dp))
                .appClickable { onButtonClick() }
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .weight(0.35f, fill = false)
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.label.copy(color = AppColors.onPrimary),
        )
    }
}
