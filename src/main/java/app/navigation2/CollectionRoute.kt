package app.navigation2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a route fits in a Bundle; every route carries only its collection id.
 */
sealed class CollectionRoute : Parcelable {
  @Parcelize
  data class Home(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class Card(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class Search(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class StorySlide(val collectionId: String) : CollectionRoute()

  @Parcelize
  data class DeepLink(val collectionId: String) : CollectionRoute()
}
