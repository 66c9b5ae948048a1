/*
 * Builds a HERO BannerState from a preview swimlane's id, name, hero image and the holder's
 * current adapter position, and passes it to whatever callback the state holds.
 */
package home.events

import androidx.compose.runtime.MutableState
import com.melvotec.consumer.feature.home.Section

class DeeplinkClickHandler(
    val item: Section.Swimlane.PreviewSwimlane,
    val holder: HeroBannerViewHolder,
    val callbackState: MutableState<(BannerState) -> Unit>,
) : (String) -> Unit {
    override fun invoke(deeplink: String) {
        // The callback is read from the state at click time, so a callback swapped in later is
        // used without rebuilding this handler.
        callbackState.value.invoke(
            BannerState(
                deeplink = deeplink,
                swimlaneId = item.swimlaneId,
                image = item.state.heroTile?.image,
                title = item.swimlaneName,
                position = holder.absoluteAdapterPosition,
                action = BannerState.BannerAction.HERO,
            ),
        )
    }
}
