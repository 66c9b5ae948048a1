/*
 * Compose pieces for one settings row: a 58dp-tall box that stacks a full-size canvas, a centered
 * label and a 24dp action icon at its right end, with a header line below it. The single `checked`
 * flag passed into ClickableRow decides two things together. It makes ActionIcon show a Lottie
 * loader in place of its copy drawable, and it makes HeaderText appear under the box. Canvas
 * drawing is delegated to whatever `ActionCallback()` returns, used as the `onDraw` lambda.
 */
package app.checkout

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun HeaderText(modifier: Modifier) {
    val title = stringResource(R.string.note_title)
    val style = TextStyles.tinyLabel

    Text(
        title,
        modifier = modifier,
        color = AppColors.headerColor,
        style = style,
    )
}

/**
 * The 24dp box stays clickable while the loader is showing, so `onClick` can still fire when
 * `checked` is true.
 */
@Composable
fun ActionIcon(onClick: () -> Unit, modifier: Modifier, checked: Boolean) {
    Box(
        modifier
            .width(24.dp)
            .height(24.dp)
            .clickable(onClick = onClick),
        Alignment.TopStart
    ) {
        // `return@Box` leaves only the Box content lambda, so the drawable below is not composed
        // while loading.
        if (checked) {
            LoadingIndicator()
            return@Box
        }

        val id = R.drawable.asset_copy
        // A null contentDescription leaves the icon unannounced by accessibility services.
        Image(
            painterResource(id),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.iconTint),
        )
    }
}

@Composable
fun ScrollableContent(modifier: Modifier) {
    // `ActionCallback()` is called again on each recomposition of this function, giving Canvas a
    // fresh draw lambda each time.
    Canvas(
        modifier = modifier,
        onDraw = ActionCallback()
    )
}

@Composable
fun LoadingIndicator() {
    val loaderSpec = LottieCompositionSpec.RawRes(R.raw.loader)

    // The composition loads asynchronously and stays null until ready, so the animation area is
    // blank at first.
    val composition by rememberLottieComposition(loaderSpec)

    Box(Modifier) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }
}

@Composable
fun ClickableRow(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    checked: Boolean
    ) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box children draw in declaration order: canvas first, then label, then icon on top.
        Box(
            Modifier
                .fillMaxWidth()
                .height(58.dp),
            Alignment.TopStart
        ) {

            ScrollableContent(modifier = Modifier.fillMaxSize())

            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.labelColor,
                style = TextStyles.sectionTitle
            )

            // Padding comes before ActionIcon's own size and clickable modifiers, so the tappable
            // area stays 24dp and sits 18dp in from the right edge.
            ActionIcon(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 18.dp),
                onClick = onClick,
                checked = checked

            )
        }

        // While checked, the header adds 8dp plus its text height below the 58dp box, so the row
        // grows taller.
        if(checked){

            HeaderText(
                modifier = Modifier.padding(top = 8.dp),
            )

        }
    }
}
