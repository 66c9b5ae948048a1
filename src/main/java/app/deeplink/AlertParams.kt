package app.deeplink

/**
 * Where a deeplink was opened from; [DeeplinkResolver] picks the collection/category origin and
 * whether it opens as a bottom sheet from it.
 */
enum class AlertParams {
    GRID, STORY, SWIMLANE, MARKETING_BANNER, DEFERRED,
}
