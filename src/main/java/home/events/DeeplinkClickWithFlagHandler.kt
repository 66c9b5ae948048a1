/*
 * Builds a BannerState for a preview swimlane click, tagged by whether a button was pressed, and
 * passes it to the callback the state holds at that moment.
 */
package home.events

import androidx.compose.runtime.MutableState
import com.melvotec.consumer.feature.home.Section

class DeeplinkClickWithFlagHandler(
    val item: Section.Swimlane.PreviewSwimlane,
    val holder: HeroBannerViewHolder,
    val callbackState: MutableState<(BannerState) -> Unit>,
) : (Boolean, String) -> Unit {
    override fun invoke(buttonClicked: Boolean, deeplink: String) {
        // For example, invoke(true, link) yields action BUTTON and invoke(false, link) yields
        // PREVIEW; the position is read from the holder per click.
        callbackState.value.invoke(
            BannerState(
                deeplink = deeplink,
                swimlaneId = item.swimlaneId,
                image = item.state.heroTile?.image,
                title = item.swimlaneName,
                position = holder.absoluteAdapterPosition,
                action = if (buttonClicked) BannerState.BannerAction.BUTTON else BannerState.BannerAction.PREVIEW,
            ),
        )
    }
}
