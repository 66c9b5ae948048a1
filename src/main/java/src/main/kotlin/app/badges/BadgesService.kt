package app.badges

interface BadgesService {
    suspend fun isBadgeEnabled(): Boolean
    suspend fun isBadgeEligible(): Boolean
    suspend fun getBadges(): Result<Badges>
    suspend fun getBadgeSummary(): Result<BadgesSummary>
    /**
     * After this, the next call in the implementation fetches the customer data again.
     */
    fun clearCache()
}
