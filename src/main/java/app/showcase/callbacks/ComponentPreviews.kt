/*
 * Builds an in-app catalog of design-system components for manual inspection. ComponentCatalog
 * keeps four pieces of remembered state: the open section names, the selected name, the theme flag
 * and the expand-all flag. It lists every component name as an ExpandableSection header inside a
 * LazyColumn. An open header calls ShowcaseLazyColumnContent, which maps the name to one of the
 * preview composables below. Each preview builds fixed sample states, usually as a sequence or
 * list, and renders them in a spaced Column or Row. Most callbacks are empty; a few previews
 * remember their own state, such as dialog visibility or a toggled selection, so they react to
 * taps while their section is open.
 */
package app.showcase.callbacks

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.badge.PelleRen
import app.badge.PelleRenState
import app.badge.BadgeSection
import app.badge.BadgeState
import app.badge.BadgeVerticalTileContent
import app.compose.foundation.noRippleClickable
import app.compose.lambdas.AppChip
import compose.lambdas.ChipState
import compose.lambdas.ChipStateProvider
import app.delivery4.DeliveryOptionItem
import app.delivery4.DeliveryOptionItemState
import app.delivery4.DeliveryOptionLabelState
import app.delivery4.DeliveryOptionStatus
import app.delivery4.RiderTipCard
import app.delivery4.VoucherSelectorCard
import app.delivery4.VoucherState
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.preload.NoOpViewabilityTracker
import app.product2.HorizontalProductTile
import app.product2.HorizontalProductTilePreviewProvider
import app.product2.LabelDiscount
import app.product2.LabelDiscountState
import app.product2.ProductCardSize
import app.product2.ProductTile
import app.product2.ProductTilePreviewProvider
import app.product2.TextSize
import app.subcategory.SubCategoryExpandTileState
import app.subcategory.SubCategoryGrid
import app.subcategory.SubCategoryGridState
import app.subcategory.SubCategoryTileState
import app.swimlane.EnhancedSwimlane
import app.swimlane.HeadingState
import app.swimlane.SwimlanePreviewProvider
import app.textfield.AppTextField
import app.textfield.ValidationState
import app.tiles.PreviewSwimlane
import app.tiles.PreviewSwimlaneStates
import app.ui.button.ActionButton
import ui.button.ButtonSelection
import ui.button.ButtonSelectionState
import ui.button.ButtonState
import ui.button.ButtonStateList
import app.ui.button.RoundIconButton
import app.ui.ridertip.RiderTipsState
import app.ui2.AddressDetailsCard
import app.ui2.AddressDetailsState
import app.ui2.MdqState as AlertDialogState
import app.ui2.ObserveDialogState as AppAlertDialog
import app.ui2.AppListItem
import app.ui2.AppToolbar
import app.ui2.BadgeSize
import app.ui2.BannerMessage
import app.ui2.BannerMessageCard
import app.ui2.EmptyView
import app.ui2.EmptyViewState
import app.ui2.EmptyViewTheme
import app.ui2.FeedbackOptionsSource
import app.ui2.LabelDivider
import app.ui2.LabelInfo
import app.ui2.LabelInfoState
import app.ui2.ListItemFromState
import app.ui2.ListItemState
import app.ui2.SelectionCard
import app.ui2.SelectionCardOrientation
import app.ui2.SelectionCardState
import app.ui2.StepProgressIndicator
import app.ui2.StoryBubble
import app.ui2.StoryState
import app.ui2.StorySwimlane
import app.ui2.TimedSuccessDialog
import app.ui2.ToolbarState
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

// Preview entry points for the component showcase.

@Composable
fun PriceSamples(modifier: Modifier = Modifier) {
    // Both states share the same four amounts and differ only in selectedAmount. The first selects
    // 2, which is one of the listed amounts. The second passes zero, which matches none of them,
    // so the card is shown with an amount that is not in its list.
    val states = sequenceOf(
        RiderTipsState(
            amounts = listOf(BigDecimal(1), BigDecimal(2), BigDecimal(3), BigDecimal(5)),
            currency = "EUR",
            selectedAmount = BigDecimal(2),
        ),
        RiderTipsState(
            amounts = listOf(BigDecimal(1), BigDecimal(2), BigDecimal(3), BigDecimal(5)),
            currency = "EUR",
            selectedAmount = BigDecimal.ZERO,
        ),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A sequence is iterated in declaration order, so the cards appear top to bottom as
        // listed.
        states.forEach { state ->
            RiderTipCard(state = state)
        }
    }
}

@Composable
fun SelectionCardPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Covers both values of the boolean argument for each orientation, giving four cards. The
        // states are fixed literals and the click handler is empty, so tapping a card changes
        // nothing in this preview.
        sequenceOf(
            SelectionCardState(false, SelectionCardOrientation.Vertical),
            SelectionCardState(true, SelectionCardOrientation.Vertical),
            SelectionCardState(false, SelectionCardOrientation.Horizontal),
            SelectionCardState(true, SelectionCardOrientation.Horizontal),
        ).forEach { state ->
            SelectionCard(
                state = state,
                onClick = {
                }
            )
        }
    }
}

@Composable
fun ComponentCatalog(modifier: Modifier = Modifier) {
    // The bulkier previews are sorted among themselves and placed first. The other names are
    // sorted separately, so the final order is not one alphabetical run. For example, EmptyView
    // comes before AddressDetailsCard.
    val largeComponents = listOf(
        "EmptyView", "EnhancedSwimlane", "PreviewSwimlane", "StorySwimlane"
    ).sorted()
    // Each name must match a branch in ShowcaseLazyColumnContent exactly; a name with no branch
    // still gets a header but opens to an empty Column. sorted() compares UTF-16 code units, so
    // uppercase sorts before lowercase. That is why ButtonRoundCard, ButtonSelection and Buttons
    // come out in that order ('R' and 'S' are below 's').
    val components = listOf(
        "AddressDetailsCard", "AlertDialog", "PelleRen", "BadgeFeaturedTile",
        "BadgeVerticalTile", "BannerMessage", "ButtonRoundCard", "ButtonSelection",
        "Buttons", "Chips", "CustomerFeedback", "DeliveryOptionItemV2",
        "FlinkListItem", "FlinkTextField", "HorizontalProductTile", "LabelContent",
        "LabelDivider", "LabelDiscount", "LabelInfo", "LoadingIndicator",
        "ProgressIndicator", "RiderTipCard", "SelectionCard", "SubCategoryGrid",
        "TimedSuccessDialog", "Story", "VerticalProductTile", "VoucherSelectorCard"
    ).sorted()
    // The expand-all button is the only reader of allComponents. The LazyColumn rebuilds the same
    // concatenation from the same two lists, so both always hold the same names.
    val allComponents = largeComponents + components

    // Holds the names of the open sections. Each change assigns a new immutable set rather than
    // mutating one, and that assignment is what makes Compose recompose the readers.
    var expandedComponents by remember { mutableStateOf(emptySet<String>()) }
    // Holds at most one name, because header taps replace it with a single-element set and nothing
    // else writes it. A header stays selected after it is collapsed.
    var selectedComponents by remember { mutableStateOf(emptySet<String>()) }
    // Only the expand-all button changes this flag; header taps change expandedComponents without
    // touching it. So after every section is opened one by one, the button still shows the down
    // arrow, and its next press expands all sections instead of collapsing them.
    var allExpanded by remember { mutableStateOf(false) }
    // Controls the screen background and the header colors. The toolbar below is given a white
    // background in both themes.
    var isDarkTheme by remember { mutableStateOf(false) }

    // statusBarsPadding keeps the content below the system status bar. The background colour
    // follows isDarkTheme and switches on each toggle.
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(if (isDarkTheme) AppColors.black else AppColors.white)
    ) {
        // The back button is hidden and its handler is empty, so this screen provides no back
        // action of its own.
        AppToolbar(
            state = ToolbarState(
                title = "Storybook",
                showBackButton = false,
                backgroundColor = AppColors.white
            ),
            onBackClick = {
            }
        )

        // weight(1f) gives this column all the height left under the toolbar. The LazyColumn
        // inside then takes what remains after the button row, through its own weight.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Flips the theme. The label names the current theme, not the one a tap switches
                // to.
                IconButton(
                    onClick = {
                        isDarkTheme = !isDarkTheme
                    }
                ) {
                    Text(
                        text = if (isDarkTheme) "Dark" else "Light",
                        style = TextStyles.body.copy(
                            color = if (isDarkTheme) AppColors.white else AppColors.black
                        )
                    )
                }

                // Expands or collapses every component section at once
                IconButton(
                    onClick = {
                        expandedComponents = if (allExpanded) emptySet() else allComponents.toSet()
                        allExpanded = !allExpanded
                    }
                ) {
                    // Shows an up arrow while allExpanded is true and a down arrow otherwise; it
                    // shares the colour rule of the theme label.
                    Text(
                        text = if (allExpanded) "\u25b2" else "\u25bc",
                        style = TextStyles.heading.copy(
                            color = if (isDarkTheme) AppColors.white else AppColors.black
                        )
                    )
                }
            }

            // No item key is given, so rows are identified by position. This holds because the
            // name list is fixed once the composable runs.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each row checks membership in both sets, so any reassignment of either set
                // recomposes the rows that read it. Example: tapping a collapsed "Chips" header
                // adds Chips to expandedComponents and sets selectedComponents to exactly {Chips}.
                // That also clears the highlight from the previously selected header.
                items(largeComponents + components) { componentName ->
                    ExpandableSection(
                        componentName = componentName,
                        isExpanded = componentName in expandedComponents,
                        isSelected = componentName in selectedComponents,
                        isDarkTheme = isDarkTheme,
                        onHeaderClick = {
                            expandedComponents = if (componentName in expandedComponents) {
                                // Tapping an open header removes only its own name; other open
                                // sections stay open.
                                expandedComponents - componentName
                            } else {
                                expandedComponents + componentName
                            }
                            selectedComponents = setOf(componentName)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun StoryPreview(modifier: Modifier = Modifier) {
    // All three stories share one image address, so only the title and the boolean flag vary.
    val sampleUrl = "https://via.placeholder.com/72"
    // Two stories differ only in the boolean argument. The third has a long title to show how the
    // bubble handles text that spans several lines.
    val allStories = sequenceOf(
        StoryState("story-1", "Active Story", sampleUrl, false, persistentListOf(), null, null),
        StoryState("story-2", "Viewed Story", sampleUrl, true, persistentListOf(), null, null),
        StoryState(
            "story-3",
            "Very Long Story Title That Wraps Multiple Lines",
            sampleUrl,
            false,
            persistentListOf(),
            null,
            null
        )
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Individual Stories:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        // The caption comes from story.isViewed: false gives "Active Story:" and true gives
        // "Viewed Story:". The long-title story gets whichever caption its isViewed value selects.
        allStories.forEach { story ->
            Text(
                text = (if (!story.isViewed) "Active" else "Viewed") + " Story:",
                style = TextStyles.body.copy(color = AppColors.gray)
            )
            StoryBubble(
                story = story,
                onClick = {
                }
            )
            // spacedBy also counts this Spacer as a child. Between caption and bubble the gap is
            // 16dp, but between one story group and the next it is 16 + 8 + 16 = 40dp.
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun StorySwimlanePreview(modifier: Modifier = Modifier) {
    val sampleUrl = "https://cdn.example/stories/story_bubble.png"
    // Two lanes: one with four stories, one of which passes true for the boolean, and an empty
    // list to show the empty case.
    val storyLanes = sequenceOf(
        persistentListOf(
            StoryState("story-1", "Active Story 1", sampleUrl, false, persistentListOf(), null, null),
            StoryState("story-2", "Active Story 2", sampleUrl, false, persistentListOf(), null, null),
            StoryState("story-3", "Viewed Story", sampleUrl, true, persistentListOf(), null, null),
            StoryState("story-4", "Another Active", sampleUrl, false, persistentListOf(), null, null),
        ),
        persistentListOf(),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Only the empty lane gets a caption. The swimlane itself is still composed with the empty
        // list, so that case shows whatever StorySwimlane draws for no stories.
        storyLanes.forEach { stories ->
            if (stories.isEmpty()) {
                Text(
                    text = "Empty Story Swimlane:",
                    style = TextStyles.body.copy(color = AppColors.gray)
                )
            }

            // Both callbacks ignore all of their arguments, so tapping a story or having it
            // reported as viewed has no effect here.
            StorySwimlane(
                stories = stories,
                onStoryClick = { _, _ ->
                },
                onStoryViewed = { _, _, _, _ -> },
            )
            // As in StoryPreview, this Spacer plus the column spacing puts 40dp between lanes.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Private, and in this file it is reached only through the SubCategoryGrid branch of
 * ShowcaseLazyColumnContent.
 */
@Composable
private fun CategoryGridPreview(modifier: Modifier = Modifier) {
    // Six grids with 0, 3, 7, 6, 10 and 12 tiles. The first two pass null as the second argument.
    // The 7- and 6-tile grids pass SubCategoryExpandTileState(false), and the two largest pass
    // SubCategoryExpandTileState(true) with true as the last argument. Tile ids restart at "1" in
    // each grid, so they are unique only within one grid.
    val gridStates = sequenceOf(
        SubCategoryGridState(persistentListOf(), null, false),
        SubCategoryGridState(
            persistentListOf(
                SubCategoryTileState("1", "Fruits", null),
                SubCategoryTileState("2", "Vegetables", null),
                SubCategoryTileState("3", "Dairy", null),
            ),
            null,
            false
        ),
        SubCategoryGridState(
            persistentListOf(
                SubCategoryTileState("1", "Fruits", null),
                SubCategoryTileState("2", "Vegetables", null),
                SubCategoryTileState("3", "Dairy", null),
                SubCategoryTileState("4", "Meat", null),
                SubCategoryTileState("5", "Bakery", null),
                SubCategoryTileState("6", "Frozen", null),
                SubCategoryTileState("7", "Beverages", null),
            ),
            SubCategoryExpandTileState(false),
            false
        ),
        SubCategoryGridState(
            persistentListOf(
                SubCategoryTileState("1", "Fruits", null),
                SubCategoryTileState("2", "Vegetables", null),
                SubCategoryTileState("3", "Dairy", null),
                SubCategoryTileState("4", "Meat", null),
                SubCategoryTileState("5", "Bakery", null),
                SubCategoryTileState("6", "Frozen", null),
            ),
            SubCategoryExpandTileState(false),
            false
        ),
        SubCategoryGridState(
            persistentListOf(
                SubCategoryTileState("1", "Fruits", null),
                SubCategoryTileState("2", "Vegetables", null),
                SubCategoryTileState("3", "Dairy", null),
                SubCategoryTileState("4", "Meat", null),
                SubCategoryTileState("5", "Bakery", null),
                SubCategoryTileState("6", "Frozen", null),
                SubCategoryTileState("7", "Beverages", null),
                SubCategoryTileState("8", "Snacks", null),
                SubCategoryTileState("9", "Personal Care", null),
                SubCategoryTileState("10", "Household", null),
            ),
            SubCategoryExpandTileState(true),
            true
        ),
        SubCategoryGridState(
            persistentListOf(
                SubCategoryTileState("1", "Fruits", null),
                SubCategoryTileState("2", "Vegetables", null),
                SubCategoryTileState("3", "Dairy", null),
                SubCategoryTileState("4", "Meat", null),
                SubCategoryTileState("5", "Bakery", null),
                SubCategoryTileState("6", "Frozen", null),
                SubCategoryTileState("7", "Beverages", null),
                SubCategoryTileState("8", "Snacks", null),
                SubCategoryTileState("9", "Personal Care", null),
                SubCategoryTileState("10", "Household", null),
                SubCategoryTileState("11", "Electronics", null),
                SubCategoryTileState("12", "Cosmetics", null),
            ),
            SubCategoryExpandTileState(true),
            true
        ),
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
    ) {
        // Both click handlers discard their two arguments, so the grids render their fixed states
        // whatever is tapped.
        gridStates.forEach { gridState ->
            SubCategoryGrid(
                state = gridState,
                onSubCategoryClick = { _, _ -> },
                onExpandClick = { _, _ -> }
            )
        }
    }
}

@Composable
fun TimedSuccessDialogPreview(modifier: Modifier = Modifier) {
    // Visibility is kept here rather than inside the dialog. The dialog is composed only while
    // this flag is true, and onDismiss clears it, which removes the dialog from composition.
    var showSuccessDialog by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        ActionButton(
            state = ButtonState.primary("Show Success Dialog"),
            onClick = {
                showSuccessDialog = true
            }
        )

        if (showSuccessDialog) {
            // isVisible is always true here; the surrounding if is what adds the dialog to
            // composition or removes it.
            TimedSuccessDialog(
                message = "Your request has been submitted successfully!",
                onDismiss = {
                    showSuccessDialog = false
                },
                isVisible = true
            )
        }
    }
}

@Composable
fun VerticalProductTilePreview(modifier: Modifier = Modifier) {
    // Drops provider states whose title is blank. toList turns the result into a List so
    // states.size can drive the last-item check below.
    val states = ProductTilePreviewProvider().values
        .filter { it.title.isNotBlank() }
        .toList()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        states.forEachIndexed { index, state ->
            Text(
                text = "State ${index + 1}: ${state.title}",
                style = TextStyles.heading.copy(color = AppColors.black)
            )

            // Each entry pairs a card size with its caption and the box width and height in dp.
            // The list is rebuilt for every state with the same contents, and STORY and MEDIUM
            // share 140×235dp.
            val tileConfigs = listOf(
                Triple(
                    ProductCardSize.SMALL, "Small tile (110×200dp)", Pair(110.dp, 200.dp)
                ),
                Triple(ProductCardSize.STORY, "Story tile (140×235dp)", Pair(140.dp, 235.dp)),
                Triple(ProductCardSize.MEDIUM, "Medium tile (140×235dp)", Pair(140.dp, 235.dp)),
                Triple(ProductCardSize.LARGE, "Large tile (170×271dp)", Pair(170.dp, 271.dp))
            )

            tileConfigs.forEach { (size, label, dimensions) ->
                Text(
                    text = label,
                    style = TextStyles.body.copy(color = AppColors.gray)
                )

                // The white Box constrains the tile to the listed width and height, so each size
                // is shown within fixed bounds on a white backdrop.
                Box(
                    modifier = Modifier
                        .background(AppColors.white)
                        .width(dimensions.first)
                        .height(dimensions.second)
                ) {
                    ProductTile(
                        state = state,
                        size = size,
                        onClick = {

                        }
                    )
                }

                // LARGE is the last entry, so the extra 8dp falls between tiles but not after the
                // final one. Reordering tileConfigs would move this gap to a different tile.
                if (size != ProductCardSize.LARGE) {
                    Spacer(Modifier.height(8.dp))
                }
            }

            // For three states, the extra 16dp follows states 1 and 2 but not state 3. These
            // spacers add to the column's own 16dp spacing between children.
            if (index < states.size - 1) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun VoucherSelectorPreview(modifier: Modifier = Modifier) {
    // One state of each voucher variant: Default constructed with 3, and Applied constructed with
    // a code string.
    val states = sequenceOf(
        VoucherState.Default(3),
        VoucherState.Applied("SUMMER2026")
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        states.forEach { state ->
            VoucherSelectorCard(
                state = state,
                onClick = {

                },
                onClear = {

                }
            )
        }
    }
}

@Composable
fun AddressDetailsCardPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The card fills the available width. Its last three constructor arguments are null in
        // this sample.
        AddressDetailsCard(
            state = AddressDetailsState(
                2131231320,
                60,
                "Example Street 1, 12345 Sample City",
                null,
                null,
                null
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun AlertDialogPreview(modifier: Modifier = Modifier) {
    // Each button has its own flag. Both flags can be true at once, and then both dialogs are
    // composed.
    var showDefaultDialog by remember { mutableStateOf(false) }
    var showDestructiveDialog by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ActionButton(
            state = ButtonState.primary("Show Alert Dialog"),
            onClick = {
                showDefaultDialog = true
            }
        )

        ActionButton(
            state = ButtonState.secondary("Show Destructive Alert Dialog"),
            onClick = {
                showDestructiveDialog = true
            }
        )

        if (showDefaultDialog) {
            // AppAlertDialog and AlertDialogState are import aliases for ObserveDialogState and
            // MdqState. The handler ignores which action fired, so either button clears the flag
            // and the dialog leaves composition.
            AppAlertDialog(
                dialogState = AlertDialogState(
                    isVisible = true,
                    title = "Sample Alert Dialog",
                    message = "This is a sample alert dialog from the design system.",
                    secondaryButtonText = "OK",
                    primaryButtonText = "Cancel"
                ),
                onAction = {
                    showDefaultDialog = false
                }
            )
        }

        if (showDestructiveDialog) {
            // Same setup as the default dialog, plus the Destructive style and a "Delete" primary
            // label. Every argument is named, so style can sit between other arguments without
            // changing their meaning.
            AppAlertDialog(
                dialogState = AlertDialogState(
                    isVisible = true,
                    title = "Sample Destructive Alert Dialog",
                    message = "This is a sample alert dialog from the design system.",
                    secondaryButtonText = "OK",
                    style = AlertDialogState.Style.Destructive,
                    primaryButtonText = "Delete"
                ),
                onAction = {
                    showDestructiveDialog = false
                }
            )
        }
    }
}

@Composable
fun PelleRenPreview(modifier: Modifier = Modifier) {
    // The context is read once during composition and captured by the toast callbacks of both
    // badges.
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "In Progress State:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )
        // Each badge has its own remembered expanded flag, declared inside the Column next to the
        // badge it drives. This one starts collapsed.
        var isInProgressExpanded by remember { mutableStateOf(false) }

        // The last constructor argument is the remembered flag, so each tap flips it and the state
        // is rebuilt with the new value (false, then true, then false). Alignment.End is a
        // ColumnScope modifier, and because the column fills the width it pushes the badge to the
        // trailing edge.
        PelleRen(
            state = PelleRenState(
                "BRONZE",
                "https://cdn.example/badges/badge_bronze.webp",
                2,
                5,
                "Order 3 more times to unlock a €5 voucher!",
                "View details",
                false,
                isInProgressExpanded
            ),
            modifier = Modifier.align(Alignment.End),
            onClick = {
                isInProgressExpanded = !isInProgressExpanded
            },
            onCtaClick = {
                Toast.makeText(context, "View details", Toast.LENGTH_SHORT).show()
            },
            onCloseClick = {
                Toast.makeText(context, "Close", Toast.LENGTH_SHORT).show()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Completed State:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )
        // Starts expanded, so this badge is first shown in the opposite expansion state from the
        // one above.
        var isCompletedExpanded by remember { mutableStateOf(true) }

        // Unlike the first badge, both counts are 5 and the boolean before the flag is true. The
        // CTA toast reads "View now".
        PelleRen(
            state = PelleRenState(
                "SILVER",
                "https://cdn.example/badges/badge_silver.webp",
                5,
                5,
                "Badge completed! Check out your voucher!",
                "View now",
                true,
                isCompletedExpanded
            ),
            modifier = Modifier.align(Alignment.End),
            onClick = {
                isCompletedExpanded = !isCompletedExpanded
            },
            onCtaClick = {
                Toast.makeText(context, "View now", Toast.LENGTH_SHORT).show()
            },
            onCloseClick = {
                Toast.makeText(context, "Close", Toast.LENGTH_SHORT).show()
            }
        )
    }
}

@Composable
fun BadgeFeaturedTilePreview(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // A single fixed state with an empty click handler.
        BadgeSection(
            state = BadgeState(
                "BRONZE",
                "https://cdn.example/badges/badge_bronze.webp",
                "Bronze Mover",
                "Place 3 orders this month to get free delivery on your next order",
                "Order 3x to unlock free delivery",
                "Nice work! You placed 3 orders this month and earned free delivery on your next one.",
                1,
                3,
                "1/3 orders completed"
            ),
            onClick = {
            }
        )
    }
}

@Composable
fun BadgeVerticalTilePreview(modifier: Modifier = Modifier) {
    // Both tiles use weight(1f), so they split the width left after the 16dp gap equally. Example:
    // a 360dp row gives each tile (360 − 16) / 2 = 172dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        BadgeVerticalTileContent(
            state = BadgeState(
                "BRONZE",
                "https://cdn.example/badges/badge_bronze.webp",
                "Bronze Mover",
                "Place 3 orders this month to get free delivery on your next order",
                "Order 3x to unlock free delivery",
                "Nice work! You placed 3 orders this month and earned free delivery on your next one.",
                1,
                3,
                "1/3 orders completed"
            ),
            modifier = Modifier.weight(1f),
            onClick = { }
        )

        // Same content as the first tile, except the progress numbers are 3 and 3 and the progress
        // text matches them.
        BadgeVerticalTileContent(
            state = BadgeState(
                "BRONZE",
                "https://cdn.example/badges/badge_bronze.webp",
                "Bronze Mover",
                "Place 3 orders this month to get free delivery on your next order",
                "Order 3x to unlock free delivery",
                "Nice work! You placed 3 orders this month and earned free delivery on your next one.",
                3,
                3,
                "3/3 orders completed"
            ),
            modifier = Modifier.weight(1f),
            onClick = { }
        )
    }
}

@Composable
fun BannerMessagePreview(modifier: Modifier = Modifier) {
    // Eight states: each of the four variants appears once with a headline and once with null in
    // that slot. The last argument alternates between the two values each variant is given here.
    val states = sequenceOf(
        BannerMessage.Basic("Headline", true),
        BannerMessage.Basic(null, false),
        BannerMessage.WithIcon(
            "Headline",
            "This is the body text for the messaging banner.",
            2131231423,
            BannerMessage.Action.CLOSE
        ),
        BannerMessage.WithIcon(
            null,
            "This is the body text for the messaging banner.",
            2131231423,
            BannerMessage.Action.CHEVRON
        ),
        BannerMessage.WithAction(
            "Headline",
            "This is the body text for the messaging banner.",
            BannerMessage.Action.CLOSE
        ),
        BannerMessage.WithAction(
            null,
            "This is the body text for the messaging banner.",
            BannerMessage.Action.CHEVRON
        ),
        BannerMessage.Link(
            "Headline",
            "This is the body text for the messaging banner.",
            true
        ),
        BannerMessage.Link(
            null,
            "This is the body text for the messaging banner.",
            false
        )
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No callback is passed to the card, so these banners are display-only in this preview.
        states.forEach { state -> BannerMessageCard(state = state) }
    }
}

@Composable
fun ButtonRoundCardPreview(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first and third buttons use the same icon, and only the third sets a tint. Together
        // they show the default tint next to the highlight tint.
        RoundIconButton(
            iconResId = 2131231470,
            onClick = {
            }
        )

        RoundIconButton(
            iconResId = 2131231472,
            onClick = {
            }
        )

        RoundIconButton(
            iconResId = 2131231470,
            onClick = {
            },
            tint = AppColors.highlight
        )
    }
}

@Composable
fun ButtonSelectionPreview(modifier: Modifier = Modifier) {
    // Holds a string tag. Only the value "interactive" is ever compared, so null and "default"
    // both count as not selected.
    var selectedButton by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Button Selection States:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        Text(
            text = "Default State:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Sets the tag to "default". If the interactive button below was selected, this deselects
        // it, because its check for "interactive" then fails.
        ButtonSelection(
            state = ButtonSelectionState.regular("Default Button"),
            onClick = {
                selectedButton = "default"
            }
        )

        Text(
            text = "Selected State:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Passes the heading style, selection colours and a 2dp value straight to the constructor.
        // The click handler is empty, so this state never changes.
        ButtonSelection(
            state = ButtonSelectionState(
                "Selected Button",
                TextStyles.heading,
                AppColors.selectionContent,
                AppColors.selectionBorder,
                2.dp,
                false,
                true,
                false,
                null
            ),
            onClick = {

            }
        )

        Text(
            text = "Disabled State:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Built by the disabled factory; its click handler is empty as well.
        ButtonSelection(
            state = ButtonSelectionState.disabled("Disabled Button"),
            onClick = {

            }
        )

        Text(
            text = "Interactive Example:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Toggles between two states. From null, a tap sets "interactive" and shows the
        // full-constructor state; the next tap sets null again and shows the regular factory
        // state.
        ButtonSelection(
            state = if (selectedButton == "interactive") {
                ButtonSelectionState(
                    "Interactive Button (Selected)",
                    TextStyles.heading,
                    AppColors.selectionContent,
                    AppColors.selectionBorder,
                    2.dp,
                    false,
                    true,
                    false,
                    null
                )
            } else {
                ButtonSelectionState.regular("Interactive Button")
            },
            onClick = {
                selectedButton = if (selectedButton == "interactive") null else "interactive"
            }
        )
    }
}

@Composable
fun ButtonsPreview(modifier: Modifier = Modifier) {
    // ButtonStateList supplies the states, and each is rendered as an ActionButton with an empty
    // click handler.
    val states = ButtonStateList()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        states.values.forEach { state ->
            ActionButton(
                state = state,
                onClick = {}
            )
        }
    }
}

@Composable
fun ChipsPreview(modifier: Modifier = Modifier) {
    val chipStates = ChipStateProvider()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // chunked(3) groups the chips into rows of three, with any remainder in a shorter last
        // row. For example, 7 states give rows of 3, 3 and 1.
        chipStates.values.chunked(3).forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                row.forEach { state ->
                    AppChip(
                        state = state,
                        onClick = {
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one catalog row: a header with the name and an arrow, followed by the component preview
 * while isExpanded is true. The click modifier sits on the whole Column before the padding, so it
 * covers the padding and the expanded content as well as the header.
 */
@Composable
fun ExpandableSection(
    componentName: String,
    isExpanded: Boolean,
    isSelected: Boolean,
    isDarkTheme: Boolean,
    onHeaderClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selected headers are drawn with the inverse of the theme colors
    val isInverted = isSelected != isDarkTheme

    // isInverted is true for a selected header in the light theme (black background, white text)
    // and for an unselected header in the dark theme. A selected header in the dark theme
    // therefore gets a white background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isInverted) AppColors.black else AppColors.white)
            .noRippleClickable(onClick = { onHeaderClick() })
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = componentName,
                style = TextStyles.title.copy(
                    color = if (isInverted) AppColors.white else AppColors.black
                )
            )
            // The arrow is white when inverted and gray otherwise. It points up while the section
            // is open.
            Text(
                text = if (isExpanded) "\u25b2" else "\u25bc",
                style = TextStyles.heading.copy(
                    color = if (isInverted) AppColors.white else AppColors.gray
                )
            )
        }

        // The preview is composed only while the section is open. Remembered state inside a
        // preview, such as dialog flags or an expanded badge, is therefore lost when the section
        // collapses and starts fresh when it reopens. The same happens when the LazyColumn row
        // scrolls out and its composition is disposed.
        if (isExpanded) {
            Spacer(modifier = Modifier.height(16.dp))
            ShowcaseLazyColumnContent(componentName = componentName)
        }
    }
}

/**
 * Maps a catalog name to its preview by exact, case-sensitive string match. A name with no branch
 * renders only the padded, empty Column. Each of the 32 names listed in ComponentCatalog currently
 * has a branch.
 */
@Composable
fun ShowcaseLazyColumnContent(
    componentName: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(top = 8.dp)
    ) {
        // Several names differ from the function they call, for example RiderTipCard goes to
        // PriceSamples, DeliveryOptionItemV2 to DeliveryOptionsPreview and SubCategoryGrid to
        // CategoryGridPreview. A rename must update both the catalog list and the branch here.
        when (componentName) {
            "PelleRen" -> PelleRenPreview()
            "ButtonSelection" -> ButtonSelectionPreview()
            "TimedSuccessDialog" -> TimedSuccessDialogPreview()
            "VerticalProductTile" -> VerticalProductTilePreview()
            "BadgeFeaturedTile" -> BadgeFeaturedTilePreview()
            "ProgressIndicator" -> ProgressIndicatorPreview()
            "PreviewSwimlane" -> PreviewSwimlanePreview()
            "EnhancedSwimlane" -> EnhancedSwimlanePreview()
            "BannerMessage" -> BannerMessagePreview()
            "DeliveryOptionItemV2" -> DeliveryOptionsPreview()
            "LabelDiscount" -> LabelDiscountPreview()
            "CustomerFeedback" -> CustomerFeedbackPreview()
            "RiderTipCard" -> PriceSamples()
            "FlinkListItem" -> FlinkListItemPreview()
            "SubCategoryGrid" -> CategoryGridPreview()
            "FlinkTextField" -> FlinkTextFieldPreview()
            "VoucherSelectorCard" -> VoucherSelectorPreview()
            "ButtonRoundCard" -> ButtonRoundCardPreview()
            "Chips" -> ChipsPreview()
            "Story" -> StoryPreview()
            "HorizontalProductTile" -> HorizontalProductTilePreview()
            "AlertDialog" -> AlertDialogPreview()
            "EmptyView" -> EmptyViewPreview()
            "LabelContent" -> LabelContentPreview()
            "AddressDetailsCard" -> AddressDetailsCardPreview()
            "StorySwimlane" -> StorySwimlanePreview()
            "LabelDivider" -> LabelDividerPreview()
            "LabelInfo" -> LabelInfoPreview()
            "BadgeVerticalTile" -> BadgeVerticalTilePreview()
            "LoadingIndicator" -> LoadingIndicatorPreview()
            "SelectionCard" -> SelectionCardPreview()
            "Buttons" -> ButtonsPreview()
        }
    }
}

@Composable
fun CustomerFeedbackPreview(modifier: Modifier = Modifier) {
    val feedbackOptionsSource = FeedbackOptionsSource()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only the first three options are shown. Each gets a caption and two chips built from its
        // title, one unselected and one selected.
        feedbackOptionsSource.values.take(3).forEach { feedback ->
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = feedback.title + ":",
                    style = TextStyles.body.copy(color = AppColors.black)
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppChip(
                        state = ChipState.create(label = feedback.title, isSelected = false),
                        onClick = {
                        }
                    )
                    AppChip(
                        state = ChipState.create(label = feedback.title, isSelected = true),
                        onClick = {
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun DeliveryOptionsPreview(modifier: Modifier = Modifier) {
    // Eleven options covering the Default, Selected, Disabled and Error statuses. Prices are free
    // text, some entries also carry an original price, and labels are either the standard factory,
    // a label built from resource ids, or null.
    val options = sequenceOf(
        DeliveryOptionItemState(
            title = "Title is long here a very long one",
            subtitle = "Message is here and it can take space up to 2 lines but then it needs to be truncated with three dots",
            status = DeliveryOptionStatus.Default,
            price = "Fee",
            originalPrice = "Discount",
            label = DeliveryOptionLabelState.standard()
        ),
        DeliveryOptionItemState(
            title = "Priority delivery",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Selected,
            price = "+ 1.99€",
            label = DeliveryOptionLabelState.standard()
        ),
        DeliveryOptionItemState(
            title = "Priority delivery",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Default,
            price = "+ 0.00€",
            originalPrice = "+ 1.99€",
            label = DeliveryOptionLabelState.standard()
        ),
        DeliveryOptionItemState(
            title = "No rush",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Default,
            price = "+ 0.00€",
            originalPrice = "+ 1.99€",
            label = DeliveryOptionLabelState.standard()
        ),
        DeliveryOptionItemState(
            title = "Priority delivery",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Disabled,
            label = null
        ),
        DeliveryOptionItemState(
            title = "No rush",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Default,
            label = DeliveryOptionLabelState(2131231473, 2131951804, AppColors.labelAccent)
        ),
        DeliveryOptionItemState(
            title = "Express delivery",
            subtitle = "35-45 minutes",
            status = DeliveryOptionStatus.Default,
            price = "+ 4.99€",
            label = DeliveryOptionLabelState.standard()
        ),
        DeliveryOptionItemState(
            title = "No rush",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Default,
            price = "Save 2,00€",
            label = DeliveryOptionLabelState(2131231473, 2131951804, AppColors.labelAccent)
        ),
        DeliveryOptionItemState(
            title = "No rush",
            subtitle = "20-30 minutes",
            status = DeliveryOptionStatus.Default,
            price = "Free",
            label = DeliveryOptionLabelState(2131231473, 2131951804, AppColors.labelAccent)
        ),
        DeliveryOptionItemState(
            title = "Tomorrow, 10:00-11:00",
            subtitle = "Fully booked. Please pick a new slot.",
            status = DeliveryOptionStatus.Error,
            label = null
        ),
        DeliveryOptionItemState(
            title = "Schedule Ahead",
            subtitle = "Select a time that works best for you",
            status = DeliveryOptionStatus.Default,
            label = null
        ),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every option has an empty click handler, so the Selected entry stays the only one shown
        // as selected.
        options.forEach { option ->
            DeliveryOptionItem(
                state = option,
                onClick = {
                }
            )
        }
    }
}

@Composable
fun EmptyViewPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Light Theme States:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        // take(2) renders only the first two states in each list, so the third entry, with null in
        // two slots, does not appear.
        sequenceOf(
            EmptyViewState.Custom(2131953423, 2131953422, 2131231454, 2131953421, 2131953421, EmptyViewTheme.LIGHT),
            EmptyViewState.generic(),
            EmptyViewState.Custom(2131953423, 2131953422, null, 2131953421, null, EmptyViewTheme.LIGHT),
        ).take(2).forEach { state ->
            EmptyView(state = state, isFullScreen = false)
        }

        Spacer(modifier = Modifier.height(16.dp))
        // This heading keeps black text like the light one. Both sections sit on the surrounding
        // background of the preview.
        Text(
            text = "Dark Theme States:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        // Mirrors the light list with EmptyViewTheme.DARK. take(2) again shows only the custom
        // state and the generic one.
        sequenceOf(
            EmptyViewState.Custom(2131953423, 2131953422, 2131231454, 2131953421, 2131953421, EmptyViewTheme.DARK),
            EmptyViewState.generic(theme = EmptyViewTheme.DARK),
            EmptyViewState.Custom(2131953423, 2131953422, null, 2131953421, null, EmptyViewTheme.DARK),
        ).take(2).forEach { state ->
            EmptyView(state = state, isFullScreen = false)
        }
    }
}

@Composable
fun EnhancedSwimlanePreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SwimlanePreviewProvider().values.forEach { swimlane ->
            val products = swimlane.products.map { it.copy(quantity = 0L) }.toImmutableList()
            // heading is a local var, so the is-check smart-casts it and copy can replace just the
            // image URL. Headings of other kinds pass through unchanged.
            var heading = swimlane.heading
            if (heading is HeadingState.WithImage) {
                heading = heading.copy(imageUrl = "https://cdn.example/product-images/sample_product.heif")
            }

            // The swimlane gets a copy of the provider state with both replacements, a
            // NoOpViewabilityTracker instance and empty handlers for every callback.
            EnhancedSwimlane(
                state = swimlane.copy(heading = heading, products = products),
                viewabilityTracker = NoOpViewabilityTracker(),
                onHeaderClick = { },
                onProductClick = { },
                onAddToCartClick = { },
                onProductImpression = { }
            )
        }
    }
}

@Composable
fun FlinkListItemPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Built from a state object; the click handler is empty.
        ListItemFromState(
            state = ListItemState(193),
            onClick = {
            }
        )

        // Full configuration with icons and labels
        AppListItem(
            leadingIconRes = 2131231378,
            trailingIconRes = 2131231370,
            label = "List Item",
            supportingLabel = "With non-intractable trailing icon",
            trailingText = "3",
        )

        // Tints the icon and both text styles with the highlight colour to show the custom-colour
        // options.
        AppListItem(
            leadingIconRes = 2131231378,
            leadingIconTint = AppColors.highlight,
            label = "List Item",
            labelStyle = TextStyles.title.copy(color = AppColors.highlight),
            supportingLabel = "Title and icon only with custom color",
            supportingLabelStyle = TextStyles.body.copy(color = AppColors.highlight),
        )

        // Each following item passes fewer arguments. The last one sets only the supporting label.
        AppListItem(
            label = "List Item",
            supportingLabel = "Title only",
        )

        AppListItem(
            supportingLabel = "Subtitle only",
        )
    }
}

@Composable
fun FlinkTextFieldPreview(modifier: Modifier = Modifier) {
    // Only the first field is bound to this state. Typing assigns textValue, and the field gets
    // the new text on recomposition.
    var textValue by remember { mutableStateOf("") }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Text Fields:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        // Default State
        AppTextField(
            value = textValue,
            placeholder = "Default TextField",
            onValueChange = { textValue = it },
            state = ValidationState.Default
        )

        // Valid State
        AppTextField(
            value = "Valid input",
            placeholder = "Valid TextField",
            onValueChange = {
            },
            state = ValidationState.Valid,
            supportingText = "This is valid",
        )

        // Invalid State
        AppTextField(
            value = "Invalid input",
            placeholder = "Invalid TextField",
            onValueChange = {
            },
            state = ValidationState.Invalid,
            supportingText = "This is invalid",
        )
    }
}

@Composable
fun HorizontalProductTilePreview(modifier: Modifier = Modifier) {
    // Drops provider states with blank titles. toList allows productStates.size to be used for the
    // last-item check.
    val productStates = HorizontalProductTilePreviewProvider().values
        .filter { it.title.isNotBlank() }
        .toList()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        productStates.forEachIndexed { index, state ->
            Text(
                text = "State ${index + 1}: ${state.title}",
                style = TextStyles.heading.copy(color = AppColors.black)
            )
            HorizontalProductTile(
                state = state,
                onClick = { },
            )
            // Adds an extra 8dp after every state except the last, on top of the column's 16dp
            // spacing.
            if (index < productStates.size - 1) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. Each FlowRow here holds a single label, so
 * nothing wraps.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LabelContentPreview(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            LabelInfo(state = LabelInfoState.createDefault())
        }

        Spacer(Modifier.height(8.dp))

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The discount label uses the small text size with black on the label background.
            LabelDiscount(
                state = LabelDiscountState("-10%", TextSize.SMALL, AppColors.black, AppColors.labelBackground)
            )
        }

        Spacer(Modifier.height(8.dp))

        // Labels shown on a contrasting background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.contrastBackground)
                .padding(8.dp)
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                LabelInfo(state = LabelInfoState.createDefault())
            }
        }
    }
}

@Composable
fun LabelDiscountPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Label Discount:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        Text(
            text = "Small Discount Label:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // The small and large labels share colours and differ in text and size.
        LabelDiscount(
            state = LabelDiscountState("-10%", TextSize.SMALL, AppColors.black, AppColors.labelBackground)
        )

        Text(
            text = "Large Discount Label:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        LabelDiscount(
            state = LabelDiscountState("-25%", TextSize.LARGE, AppColors.black, AppColors.labelBackground)
        )
    }
}

@Composable
fun LabelDividerPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Label Dividers:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )
        // Each divider is followed by one line of body text, so the preview shows how the divider
        // separates sections.
        LabelDivider(text = "Section 1")
        Text(
            text = "Content under section 1",
            style = TextStyles.body
        )

        LabelDivider(text = "Section 2")
        Text(
            text = "Content under section 2",
            style = TextStyles.body
        )
    }
}

@Composable
fun LabelInfoPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Label Info:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        // Regular Label (No Icon)
        Text(
            text = "Regular Label:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        LabelInfo(
            state = LabelInfoState.createDefault()
        )

        // Same regular label without an icon, at the large badge size.
        LabelInfo(
            state = LabelInfoState("2 for 25% off", BadgeSize.LARGE, null, AppColors.black, AppColors.labelBackground)
        )

        // Complete Label (With Icon) - Size variations
        Text(
            text = "Complete Label:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Complete labels pass an icon resource and black on the label background; they come in
        // SMALL and LARGE.
        LabelInfo(
            state = LabelInfoState("Buy 3 get 1 free", BadgeSize.SMALL, 2131231362, AppColors.black, AppColors.labelBackground)
        )

        LabelInfo(
            state = LabelInfoState("Buy 3 get 1 free", BadgeSize.LARGE, 2131231362, AppColors.black, AppColors.labelBackground)
        )

        // Incomplete Label - Size variations
        Text(
            text = "Incomplete Label:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Incomplete labels keep an icon but switch to the muted content and background colours.
        LabelInfo(
            state = LabelInfoState("Add 2 more", BadgeSize.SMALL, 2131231394, AppColors.mutedContent, AppColors.mutedBackground)
        )

        LabelInfo(
            state = LabelInfoState("Add 2 more", BadgeSize.LARGE, 2131231394, AppColors.mutedContent, AppColors.mutedBackground)
        )

        // Out of Stock Label - Size variations
        Text(
            text = "Out of Stock Label:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // Out-of-stock labels pass null for the icon and use the muted colours.
        LabelInfo(
            state = LabelInfoState("Back soon", BadgeSize.SMALL, null, AppColors.mutedContent, AppColors.mutedBackground)
        )

        LabelInfo(
            state = LabelInfoState("Back soon", BadgeSize.LARGE, null, AppColors.mutedContent, AppColors.mutedBackground)
        )
    }
}

@Composable
fun LoadingIndicatorPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Loading Indicators:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        Text(text = "Default", style = TextStyles.body.copy(color = AppColors.gray))

        // The default state is compared with one that overrides only the colour. heightIn gives
        // both rows at least 16dp of height.
        LoadingDots(
            state = LoadingIndicatorState(),
            modifier = Modifier.heightIn(min = 16.dp)
        )
        Text(text = "Custom", style = TextStyles.body.copy(color = AppColors.gray))

        LoadingDots(
            state = LoadingIndicatorState(color = AppColors.black),
            modifier = Modifier.heightIn(min = 16.dp)
        )
    }
}

@Composable
fun PreviewSwimlanePreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PreviewSwimlaneStates().values.forEach { state ->
            val products = state.products.map { it.copy(quantity = 0L) }.toImmutableList()

            // Renders a copy of the provider state with the reset products; all five callbacks are
            // empty.
            PreviewSwimlane(
                state = state.copy(products = products),
                onClick = { },
                onHeroClick = { },
                onProductClick = { _, _ -> },
                onFooterClick = { _, _ -> }
            )
        }
    }
}

@Composable
fun ProgressIndicatorPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Progress Indicators:",
            style = TextStyles.heading.copy(color = AppColors.black)
        )

        Text(
            text = "0% Progress:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        // progress is a fraction from 0 to 1 with three steps. The captions are literals equal to
        // the fraction times 100, rounded to whole percent: 0.33 is captioned 33% and 0.67 is
        // captioned 67%.
        StepProgressIndicator(progress = 0f, totalSteps = 3)

        Text(
            text = "33% Progress:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        StepProgressIndicator(progress = 0.33f, totalSteps = 3)

        Text(
            text = "67% Progress:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        StepProgressIndicator(progress = 0.67f, totalSteps = 3)

        Text(
            text = "100% Progress:",
            style = TextStyles.body.copy(color = AppColors.gray)
        )
        StepProgressIndicator(progress = 1.0f, totalSteps = 3)
    }
}
