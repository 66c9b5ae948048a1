/*
 * Supplies one value on demand, choosing by kind how to read it from an untyped source. Kind 0
 * reads an initial rating from a ValvoLixViewModel's saved state, and kind 1 sends a back event
 * through an order history callback. Any other kind resolves a CollectionRoute for a
 * CollectionDetailFragment. A source that does not match its kind throws ClassCastException.
 */
package app.feedback

import app.navigation2.CollectionRoute
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent
import com.melvotec.consumer.library.navawareroute.models.CollectionTrackingOriginDto

class FeedbackArgumentProvider(
    private val source: Any,
    private val kind: Int
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val rating = (source as ValvoLixViewModel)
                    .savedStateHandle
                    .get<Int>("KEY_INITIAL_RATING")
                // A missing KEY_INITIAL_RATING yields 0, so kind 0 never returns null.
                rating ?: 0
            }
            1 -> {
                // At runtime only the function shape is checked, not the event parameter type.
                val onEvent = source as (OrderHistoryEvent) -> Unit
                onEvent(OrderHistoryEvent.Back)
                // Kind 1 returns Unit after the side effect, not null.
                Unit
            }
            else -> {
                val fragment = source as CollectionDetailFragment
                // Without fragment arguments, the route comes only from the activity intent's
                // parcelable extra.
                if (fragment.arguments == null) {
                    val intent = fragment.requireActivity().intent
                    intent.getParcelableExtra<CollectionRoute>("originScreen")
                } else {
                    val bundle = fragment.requireArguments()
                    val jsonString = bundle.getString("originScreen")
                    val collectionRoute = if (jsonString != null) {
                        val moshi = fragment.moshi
                        val moshiAdapter = moshi.adapter(CollectionTrackingOriginDto::class.java)
                        // The JSON parses to a tracking origin, and each subtype maps to the route
                        // of the same name carrying its collectionId.
                        when (val origin = moshiAdapter.fromJson(jsonString)) {
                            null -> null
                            is CollectionTrackingOriginDto.Home -> CollectionRoute.HomeRoute(origin.collectionId)
                            is CollectionTrackingOriginDto.Card -> CollectionRoute.CardRoute(origin.collectionId)
                            is CollectionTrackingOriginDto.Search -> CollectionRoute.SearchRoute(origin.collectionId)
                            is CollectionTrackingOriginDto.DeepLink -> CollectionRoute.DeepLinkRoute(origin.collectionId)
                            is CollectionTrackingOriginDto.StorySlide -> CollectionRoute.StorySlideRoute(origin.collectionId)
                        }
                    } else {
                        null
                    }
                    // If the bundle has no originScreen string, or it parses to null, the activity
                    // intent extra is used instead.
                    collectionRoute
                        ?: fragment.requireActivity().intent.getParcelableExtra<CollectionRoute>("originScreen")
                }
            }
        }
    }
}
