/*
 * Contract for badge checks, Result-based badge data lookups, and dropping any cached badge data.
 */
package app.badges

import app.rewards.BadgeData
import app.rewards.BadgeTranslationsData

interface BadgesService {
    suspend fun isBadgeEnabled(): Boolean
    suspend fun isBadgeEligible(): Boolean
    suspend fun getBadges(): Result<BadgeTranslationsData>
    suspend fun getBadgeSummary(): Result<List<BadgeData>>
    fun clearCache()
}
