/*
 * Renders an expandable product-information card from a ProductInformationState. CommonInfoCard
 * keeps the expanded flag and passes it to CommonSectionHeader, which toggles it and turns its
 * chevron to match. While expanded, the card shows CommonSectionList and then
 * CommonProductInfoFooter, which only collapses the card. CommonSectionList sends each
 * ContentBlock to CommonParagraphSection or CommonTableSection by its subtype. Test tags on
 * titles, rows and the card let UI tests find each element.
 */
package app.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
internal fun CommonProductInfoFooter(
    onClickHandler: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clipping comes before clickableWithRipple so the ripple stays
    // inside the rounded shape, and padding comes after it so the padded area also takes clicks.
    // The Int passed to RoundedCornerShape is a corner percentage.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            modifier
                .testTag("pdpFooter")
                .clip(RoundedCornerShape(4))
                .clickableWithRipple(onClick = onClickHandler)
                .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = stringResource(R.string.pdp_footer_label),
            style =
                TextStyles.bodyStrongSmall.copy(
                    color = AppColors.accent,
                ),
        )
        Spacer(Modifier.width(8.dp))
        // The chevron is tinted with the same accent colour as the label, so the two read as one
        // control.
        Image(
            contentDescription = "Collapse",
            painter =
                painterResource(
                    R.drawable.chevron_up,
                ),
            modifier =
                Modifier
                    .size(
                        16.dp,
                    ),
            colorFilter = ColorFilter.tint(AppColors.accent),
        )
    }
}

@Composable
internal fun CommonSectionHeader(
    title: String,
    isExpanded: Boolean,
    contentPadding: PaddingValues,
    onClickHandler: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rotation animation
    val flipState = if (isExpanded) 180f else 0f
    // Created once with the starting angle, so a card that opens expanded shows the chevron
    // already flipped and does not animate on first display.
    val animatable = remember { Animatable(flipState) }
    val scope = rememberCoroutineScope()

    // Keyed on the target angle, so the effect runs again only when the expanded flag changes,
    // animating from the current angle to 0 or 180 degrees.
    LaunchedEffect(flipState) {
        scope.launch { animatable.animateTo(flipState) }
    }

    // The click handler sits before the padding, so the whole padded header row toggles the card.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier =
            modifier
                .clickableWithRipple(onClick = onClickHandler)
                .padding(contentPadding),
    ) {
        Text(
            text = title,
            style =
                TextStyles.smallLabel,
        )

        // A downward chevron rotated by the animated angle points up at 180 degrees, which marks
        // the expanded state.
        Image(
            contentDescription = if (isExpanded) "Collapse" else "Expand",
            painter =
                painterResource(
                    R.drawable.chevron_down,
                ),
            modifier =
                Modifier.rotate(
                    animatable.value,
                ),
        )
    }
}

/**
 * Draws a paragraph block as an optional title over one text run that holds the content and then
 * its key-value lines.
 */
@Composable
internal fun ContentBlock.Paragraph.CommonParagraphSection(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // A null or blank title draws no Text, but the 4 dp spacer below is still added.
        if (title != null && title.isNotBlank()) {
            Text(
                text = title,
                style =
                    TextStyles.tinyLabel,
                modifier = Modifier.testTag("pdpParagraphTitle:$title"),
            )
        }
        Spacer(Modifier.height(4.dp))

        Text(
            text =
                buildAnnotatedString {
                    withStyle(style = TextStyles.heading.copy(color = AppColors.textPrimary).toSpanStyle()) {
                        append(content.trim())
                    }

                    // Each entry becomes "key value", with the key in the label style. Example:
                    // content "Foo" with entries (A, 1) and (B, 2) yields "Foo\n\nA 1\nB 2". The
                    // blank line comes only before the first entry and only when there is content.
                    // A newline follows every value except the last, so no line is left empty at
                    // the end.
                    additionalInfo.forEachIndexed { i, (key, value) ->
                        if (i == 0 && content.isNotBlank()) {
                            append('\n')
                            append('\n')
                        }

                        withStyle(style = TextStyles.tinyLabel.copy(color = AppColors.textPrimary).toSpanStyle()) {
                            append(key)
                            append(" ")
                        }
                        if (i == additionalInfo.lastIndex) {
                            append(value)
                        } else {
                            append(value)
                            append('\n')
                        }
                    }
                },
            style =
                TextStyles.heading,
            modifier = Modifier.testTag("pdpParagraphContent"),
        )
    }
}

@Composable
internal fun ProductInformationState.CommonInfoCard(
    modifier: Modifier,
    cardColor: Color,
    contentColor: Color,
    contentPadding: PaddingValues,
    sectionPadding: PaddingValues,
) {
    // remember has no key, so the flag is seeded from isInitiallyExpanded only on first
    // composition. Later changes to that property do not reset it.
    var isExpanded by remember { mutableStateOf(isInitiallyExpanded) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth(),
    ) {
        CommonSectionHeader(
            title = title,
            isExpanded = isExpanded,
            contentPadding = contentPadding,
            onClickHandler = { isExpanded = !isExpanded },
            modifier = Modifier.testTag("pdpInfoCard").fillMaxWidth(),
        )
        AnimatedVisibility(visible = isExpanded) {
            Column(modifier = Modifier.padding(sectionPadding)) {
                // The card colour is passed as the even-row colour and the content colour as the
                // odd-row colour for table blocks.
                sections.CommonSectionList(
                    backgroundColor = cardColor,
                    contentColor = contentColor,
                )
                CommonProductInfoFooter(onClickHandler = { isExpanded = false })
            }
        }
    }
}

@Composable
internal fun ImmutableList<ContentBlock>.CommonSectionList(
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Every block, the last one included, is followed by a 16 dp spacer.
        forEach { section ->
            when (section) {
                is ContentBlock.Paragraph -> section.CommonParagraphSection()
                is ContentBlock.Table ->
                    section.CommonTableSection(
                        evenRowColor = backgroundColor,
                        oddRowColor = contentColor,
                    )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
internal fun ContentBlock.Table.CommonTableSection(
    evenRowColor: Color,
    oddRowColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        if (title != null && title.isNotBlank()) {
            Text(
                text = title,
                style =
                    TextStyles.tinyLabel,
                modifier = Modifier.testTag("pdpTableTitle:${title.replace(Regex("[()]"), "")}"),
            )
        }
        // Each row is a pair whose first value is the key and whose second is the value. A 4 dp
        // spacer comes before every row, the first one included.
        content.forEachIndexed { index, item ->
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            if (index % 2 == 0) evenRowColor else oddRowColor,
                        ),
            ) {
                // Both texts have weight 1, so each takes half the row width. The key is aligned
                // to the start and the value to the end.
                Text(
                    text = item.first,
                    style =
                        TextStyles.heading.copy(
                            color = AppColors.textPrimary,
                        ),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.testTag("pdpTableKey#$index").weight(1F),
                )
                Text(
                    text = item.second,
                    style =
                        TextStyles.heading.copy(
                            color = AppColors.textPrimary,
                        ),
                    textAlign = TextAlign.End,
                    modifier = Modifier.testTag("pdpTableValue#$index").weight(1F),
                )
            }
        }
    }
}
