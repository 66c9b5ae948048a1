package app.deeplink

import app.analytics.Screen

interface DeeplinkResolver{
    /**
     * Unknown is returned when the link parses to no route at all.
     */
    suspend fun resolve(deeplink: String, openedWith: AlertParams, source: Screen): DeeplinkResult
}
