/*
 * Renders the badges screen from a BadgesViewState and sends user actions back as BadgeEvent
 * values. BadgesRoute collects the view model's state and hands each value, with the view model's
 * onEvent, to BadgesScreen. BadgesScreen draws a back toolbar, then either the empty view built by
 * BadgeSection or the two-column grid built by BadgeButtons, depending on whether the state
 * carries an empty state. The grid places a full-width BadgesSectionCard above its badge tiles and
 * ends with FaqText, whose clickable span reports the FAQ url upward. A snackbar overlays the
 * content whenever the state's failure message yields text.
 */
package badges

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui2.renderEmptyView
import app.ui2.HeaderModel
import app.ui2.BackToolbar
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar
import app.badge.BadgeVerticalTileContent

/**
 * Badges screen
 *
 * @param state State
 * @param onEvent Event callback
 * @param modifier Compose modifier
 */
@Composable
internal fun BadgesScreen(
    state: BadgesViewState,
    onEvent: (BadgeEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once into a local so the null check below smart-casts it to non-null for BadgeSection.
    val emptyState = state.emptyState
    // The Box stacks its children, so the snackbar declared after the Column draws over the
    // content instead of below it.
    Box(modifier.fillMaxSize().background(AppColors.backgroundPrimary)) {
        Column(Modifier.fillMaxSize()) {
            BackToolbar(title = "", onBackClick = { onEvent(BadgeEvent.OnBackClicked) })
            // A non-null empty state takes priority over the grid, so neither the badge sections
            // nor the FAQ are shown in that case.
            if (emptyState != null) {
                // The call-to-action of the empty view emits the same OnBackClicked event as the
                // toolbar's back button.
                BadgeSection(emptyState = emptyState, onCtaClick = { onEvent(BadgeEvent.OnBackClicked) }, modifier = Modifier.fillMaxSize())
            } else {
                // Badge clicks arrive already wrapped as OnBadgeClicked and are forwarded
                // unchanged, while FAQ clicks carry only the url and are wrapped here.
                BadgeButtons(state, onBadgeClick = { onEvent(it) }, onFaqClick = { url ->
                    onEvent(BadgeEvent.OnFaqClicked(url))
                })
            }
        }
        // The snackbar appears only when failureMessage is non-null and consume() returns a
        // non-null text, and it is pinned to the bottom centre with 12dp padding.
        state.failureMessage?.consume()?.let { errorMessage ->
            Snackbar(
                FeedbackMessage.Error(
                    text = errorMessage
                ),
                modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp)
            )
        }
    }
}

/**
 * Badge section
 * Empty state shown when there are no badges
 *
 * @param emptyState Empty state content
 * @param onCtaClick CTA callback
 * @param modifier Compose modifier
 */
@Composable
fun BadgeSection(emptyState: BadgesEmptyState, onCtaClick: () -> Unit, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // Maps the empty state into a dynamic header: the description becomes an unstyled
        // AnnotatedString and the CTA label becomes the secondary button, which is the only action
        // wired up.
        val sections = HeaderModel.Dynamic(
            headline = emptyState.headline,
            body = AnnotatedString(emptyState.description),
            iconResId = R.drawable.ic_empty_unhappy,
            secondaryButtonLabel = emptyState.ctaLabel
        )
        renderEmptyView(
            state = sections,
            onSecondaryClick = onCtaClick
        )
    }
}

/**
 * Badges screen entry
 *
 * @param viewModel BadgesViewModel
 * @param modifier Compose modifier
 */
@Composable
internal fun BadgesRoute(viewModel: BadgesViewModel, modifier: Modifier = Modifier) {
    // collectAsState subscribes to the view model's state, so each newly emitted value recomposes
    // the screen with it.
    val state = viewModel.state.collectAsState().value
    // Passing the method reference routes every event through the view model's single onEvent
    // entry point.
    BadgesScreen(state, viewModel::onEvent, modifier)
}

/**
 * Badge buttons
 * Grid of badge sections followed by the FAQ text
 *
 * @param state State
 * @param onBadgeClick Click on badge
 * @param onFaqClick FAQ click
 * @param modifier Compose modifier
 */
@Composable
internal fun BadgeButtons(
    state: BadgesViewState,
    onBadgeClick: (BadgeEvent.OnBadgeClicked) -> Unit,
    onFaqClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Two fixed columns: full-width rows use maxLineSpan, while badge tiles fill the grid two per
    // row, so five badges give three rows with the last one half empty.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // When monthlyBadges is null, neither the header card nor any tile is emitted, but the FAQ
        // below can still appear.
        state.monthlyBadges?.let { section ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                BadgesSectionCard(badgesSection = section)
            }
            // Each tile wraps its own BadgeState in OnBadgeClicked, so the callback knows which
            // badge was tapped.
            items(section.badges) { badge ->
                BadgeVerticalTileContent(state = badge, onClick = { onBadgeClick(BadgeEvent.OnBadgeClicked(badge)) })
            }
        }
        // The FAQ comes after every section, when the state has one, and spans both columns.
        state.faqState?.let { faq ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                FaqText(faq, onFaqClick = { onFaqClick(faq.url) })
            }
        }
    }
}

/**
 * Badges Empty state
 * Label pill with an info icon
 *
 * @param text Label text
 * @param modifier Compose modifier
 */
@Composable
internal fun BadgesEmptyState(text: String, modifier: Modifier = Modifier) {
    // Modifier order matters here: the start padding sits outside the border, the 8dp by 2dp
    // padding sits inside the background, and border and background share the same 80dp rounded
    // shape to form a pill.
    Row(
        modifier = modifier
            .padding(start = 16.dp)
            .border(0.5.dp, AppColors.borderPrimary, RoundedCornerShape(80.dp))
            .background(AppColors.backgroundSecondary, RoundedCornerShape(80.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon with no content description, tinted with the same colour as the label
        // text.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_indicator),
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            tint = AppColors.contentSecondary
        )
        Spacer(Modifier.width(4.dp))
        Text(text = text, style = TextStyles.body.copy(color = AppColors.contentSecondary))
    }
}

/**
 * FAQ text
 * The clickable part of the text is shown as a link
 *
 * @param faq FAQ state
 * @param modifier Compose modifier
 * @param onFaqClick FAQ click
 */
@Composable
fun FaqText(
    faq: FaqState,
    modifier: Modifier = Modifier,
    onFaqClick: () -> Unit
) {
    // Builds the FAQ text with at most one link span, covering only the first occurrence of
    // clickablePart, while any later occurrences stay plain.
    val annotatedText = buildAnnotatedString {
        append(faq.text)
        val startIndex = faq.text.indexOf(faq.clickablePart)
        // Computed even when the part is missing, but used only when startIndex is valid; for
        // example, text "Read our FAQ" with part "FAQ" gives start 9 and end 12.
        val endIndex = startIndex + faq.clickablePart.length
        // indexOf returns -1 when the part is not in the text, in which case no link is added and
        // the whole text renders plain and unclickable.
        if (startIndex >= 0) {
            // Tapping the annotated span calls onFaqClick, and the span is drawn in the link
            // colour.
            addLink(
                LinkAnnotation.Clickable(
                    tag = "FAQ_LINK",
                    styles = TextLinkStyles(style = SpanStyle(color = AppColors.contentLink)),
                    linkInteractionListener = { onFaqClick() }
                ),
                start = startIndex,
                end = endIndex
            )
        }
    }
    // Full width with centred content, so the caption sits in the middle of the grid row that
    // spans both columns.
    Box(modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(
            text = annotatedText,
            style = TextStyles.caption
        )
    }
}

/**
 * Badges section card
 *
 * @param badgesSection Section
 * @param modifier Compose modifier
 */
@Composable
fun BadgesSectionCard(
    badgesSection: BadgesSection,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = badgesSection.title,
                style = TextStyles.bodySmall
            )
            // The weighted spacer takes the remaining width, pushing the label pill to the end of
            // the row.
            Spacer(Modifier.weight(1f))
            // The label pill is shown next to the title unconditionally, whatever the section's
            // badge list holds.
            BadgesEmptyState(badgesSection.label)
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = badgesSection.description,
            style = TextStyles.subtitle
        )
    }
}
