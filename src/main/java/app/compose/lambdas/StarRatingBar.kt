/*
 * Stacks a row of rating stars, a caption and a heading in a centred column with 16dp gaps. The
 * caption is drawn above the heading.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui2.RatingStars.RatingStarsContent

/**
 * The default caption and heading are read from string resources at composition, so callers can
 * override either one with plain text. The rating defaults to 0.
 */
@Composable
fun StarRatingBar(
    modifier: Modifier = Modifier,
    rating: Int = 0,
    caption: String = stringResource(id = R.string.rating__bar_subheadline),
    heading: String = stringResource(id = R.string.rating__bar_headline),
    onStarClick: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each star click passes straight to onStarClick with the Int that RatingStarsContent
        // reports; this composable keeps no rating state of its own.
        RatingStarsContent(
            rating = rating,
            onClick = onStarClick,
            modifier = Modifier.fillMaxWidth(),
        )

        // Caption and heading both fill the width and centre their text, so wrapped lines stay
        // centred under the stars.
        Text(
            text = caption,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.caption,
        )

        Text(
            text = heading,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.heading,
        )
    }
}
