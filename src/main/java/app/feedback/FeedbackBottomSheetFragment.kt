/*
 * Shows a feedback bottom sheet whose layout depends on an expanded flag read from the fragment
 * arguments and on the state collected from ValvoLixViewModel. In the collapsed variant the sheet
 * first offers only a star rating, and a chosen star is forwarded to the view model after a pause.
 * Once state.hasVoted turns true, the stars animate into FeedbackScreen, the drag handle gives way
 * to a toolbar, and dragging is turned off. The expanded variant shows FeedbackContent at once,
 * and onStart makes that sheet full height and not draggable. Closing is driven by the state's
 * shouldClose flag, and onDismiss then posts a fragment result unless the activity is only
 * changing configuration.
 */
package app.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import app.agecheck.AppColors
import app.compose.lambdas.StarRatingBar
import app.ui2.Toolbar
import app.ui2.ToolbarState
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle

class FeedbackBottomSheetFragment : ComponentFragmentBase() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives configuration
     * changes with it.
     */
    private val viewModel: ValvoLixViewModel by viewModels()

    @Composable
    override fun Content() {
        FeedbackContainer()
    }

    @Composable
    private fun FeedbackContainer() {
        val state by viewModel.state.collectAsState()
        // Missing arguments and a missing key both count as not expanded.
        val isExpanded = arguments?.getBoolean(KEY_EXPANDED, false) ?: false

        // Keyed on shouldClose, so the effect reruns only when the flag changes and dismisses on
        // the change to true.
        LaunchedEffect(state.shouldClose) {
            if (state.shouldClose) {
                dismiss()
            }
        }

        LaunchedEffect(key1 = isExpanded || state.hasVoted) {
            // Once the sheet shows the toolbar, it can no longer be dragged away
            if (isExpanded || state.hasVoted) {
                // The expanded case is already locked in onStart, so this branch only locks a
                // collapsed sheet after the user has voted.
                if (arguments?.getBoolean(KEY_EXPANDED, false) != true) {
                    val expandedDialog = dialog as? BottomSheetDialog
                    val expandedSheet = expandedDialog?.findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )

                    // If the dialog or its sheet view cannot be found, the sheet simply stays
                    // draggable.
                    expandedSheet?.let {
                        val behavior = BottomSheetBehavior.from(it)
                        behavior.isDraggable = false
                    }
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Toolbar Header
            when {
                isExpanded || state.hasVoted -> {
                    // Back is routed to the view model instead of closing the fragment here.
                    Toolbar(
                        state = ToolbarState(
                            title = null,
                            backgroundColor = AppColors.sheetBackground
                        ),
                        onBackClick = { viewModel.dismiss() }
                    )
                }
                else -> {
                    Placeholder()
                }
            }

            // Box stacks its children, so the button, the error dialog and the content below are
            // laid over one another around the center.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Button(
                    state = ButtonState(stringResource(R.string.feedback_not_now), ButtonStyle.Text, isEnabled = state.isButtonEnabled),
                    onClick = { viewModel.dismiss() },
                )

                // Driven by state.errorState; closing it asks the view model to clear the error.
                ErrorDialog(
                    errorState = state.errorState,
                    onClose = { viewModel.clearError() }
                )

                when {
                    isExpanded -> {
                        FeedbackContent(
                            state = state,
                            onEvent = viewModel::onEvent,
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(16.dp)
                                .imePadding()
                        )
                    }

                    else -> {
                        // Zero means no star is selected; remember keeps the value across
                        // recompositions only, not across configuration changes.
                        var feedbackRating by remember { mutableIntStateOf(0) }

                        // A selected rating is sent after a short pause, then reset
                        LaunchedEffect(key1 = feedbackRating) {
                            // Example: tapping the third star sets 3, the effect waits 500 ms,
                            // sends OnStarClicked(3) and resets to 0, and the rerun for 0 does
                            // nothing. A second tap within the pause changes the key and cancels
                            // the pending send, so only the last rating is sent.
                            if (feedbackRating > 0) {
                                delay(500)
                                viewModel.onEvent(FeedbackEvent.OnStarClicked(feedbackRating))
                                feedbackRating = 0
                            }
                        }

                        // Animates between the star bar and the full screen whenever hasVoted
                        // changes.
                        AnimatedContent(
                            targetState = state.hasVoted,
                            label = "feedback_transition"
                        ) {
                            // Before a vote only the stars show; after it the whole feedback form.
                            if (!it) {
                                StarRatingBar(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                                    rating = feedbackRating,
                                    onStarClick = { rating -> feedbackRating = rating },
                                )
                            } else {
                                FeedbackScreen(state, viewModel::onEvent)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Placeholder() {
        // Shown only while the sheet is collapsed and no vote has been cast, in place of the
        // toolbar.
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .width(36.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(AppColors.dragHandle, RectangleShape)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isChangingConfigurations is true while the activity is being recreated, for example on
        // rotation, so the result is posted only for a real close; a null activity counts as not
        // rotating.
        val isRotating = activity?.isChangingConfigurations == true

        if (!isRotating) {
            // Listeners on the parent fragment manager receive an empty bundle under this key.
            parentFragmentManager.setFragmentResult(
                "feedback_bottom_sheet_dismissed",
                Bundle.EMPTY
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog exists, so the sheet view can be found and styled here.
        val currentDialog = dialog as? BottomSheetDialog
        val sheet = currentDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (sheet != null) {
            // Makes the sheet's content clip to the outline of the background set on the next
            // line.
            sheet.clipToOutline = true
            sheet.setBackgroundResource(R.drawable.feedback_sheet_background)

            val isExpanded = arguments?.getBoolean(KEY_EXPANDED, false) ?: false

            if (isExpanded) {
                // MATCH_PARENT makes the expanded sheet fill the available height, and dragging is
                // disabled so it cannot be swiped away.
                sheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

                val behavior = BottomSheetBehavior.from(sheet)
                behavior.isDraggable = false
            }
        }
    }

    companion object {
        /**
         * Read in FeedbackContainer twice and in onStart; an absent key means the collapsed
         * variant.
         */
        private const val KEY_EXPANDED = "KEY_EXPANDED"
    }
}
