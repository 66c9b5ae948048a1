/*
 * Defines Parcelable route variants that each carry only a collection id, so a route can be passed
 * in a Bundle and handled exhaustively in a when expression.
 */
package app.navigation2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CollectionRoute : Parcelable {
  @Parcelize
  data class HomeRoute(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class CardRoute(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class SearchRoute(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class StorySlideRoute(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class DeepLinkRoute(val collectionId: String) : CollectionRoute()
}
