package app.collection2

/**
 * What the home's collection-cards section reports: a card tapped (CollectionItemClicked) or
 * nothing (CollectionNoneEvent). home.events.ActionStateObserver turns a tap into the feed's
 * CollectionSelected.
 */
sealed interface CollectionEvent
