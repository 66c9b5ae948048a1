package com.melvotec.consumer.feature.collectiondetail

import android.os.Bundle
import app.navigation2.CollectionRoute
import org.json.JSONObject

/**
 * The collection screen's arguments as the shell's collectionDetail link sets them
 * (shopapp://collection/{collectionId}/{originScreen}/...): the id, and the origin that
 * RouteToDestinationMapper wrote as a CollectionTrackingOriginDto's JSON.
 */
internal fun Bundle.getCollectionId(): String? = getString("collectionId")

/**
 * The origin's type picks the route; an origin that is missing or not JSON gives none.
 */
internal fun Bundle.getCollectionRoute(): CollectionRoute? {
    val origin = getString("originScreen")?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return null
    val id = origin.optString("collectionId", getCollectionId().orEmpty())
    return when (origin.optString("type")) {
        "home" -> CollectionRoute.HomeRoute(id)
        "card" -> CollectionRoute.CardRoute(id)
        "search" -> CollectionRoute.SearchRoute(id)
        "story_slide" -> CollectionRoute.StorySlideRoute(id)
        "deeplink" -> CollectionRoute.DeepLinkRoute(id)
        else -> null
    }
}
