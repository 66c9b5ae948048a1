/*
 * Describes an Activity for analytics: the caller component from callingActivity, plus the
 * intent's action and categories. The data map holds only the fields that are non-null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import android.app.Activity

/** @suppress */
internal data class ActivityPayload(
    private val activityName: String?,
    private val packageName: String?,
    private val action: String?,
    private val categories: Set<String>?
) : AnalyticsPayload {

    override val type = "activity"

    override val data: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            if (activityName != null) {
                put("activityName", activityName)
            }
            if (packageName != null) {
                put("packageName", packageName)
            }
            if (action != null) {
                put("action", action)
            }
            if (categories != null) {
                // Categories are joined with commas in the set's iteration order, so {a, b}
                // becomes a,b; an empty set gives an empty string.
                put("categories", categories.joinToString(separator = ","))
            }
        }

    /**
     * callingActivity is null unless the activity was started for a result, which leaves both
     * caller fields out of data.
     */
    companion object {

        /**
         * Creates an [ActivityPayload] from an Activity instance.
         */
        fun fromActivity(activity: Activity) = ActivityPayload(
            activityName = activity.callingActivity?.shortClassName,
            packageName = activity.callingActivity?.packageName,
            action = activity.intent.action,
            categories = activity.intent.categories
        )
    }
}
