/*
 * Records a URL loaded by the express button for analytics under the name expressButtonUrl, as a
 * one-key map, with equality and hashing based on the url alone.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

public class ExpressButtonLoadURLPayload(
    public val url: String?
) : AnalyticsPayload {

    override val payloadName: String = "expressButtonUrl"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "url" to url
        )
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ExpressButtonLoadURLPayload &&
            url == other.url
    }

    /**
     * A null url hashes to 0, which matches equals treating two null urls as equal.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()

        return result
    }

    public override fun toString(): String {
        return "ExpressButtonLoadURLPayload(" +
            "url=$url)"
    }
}
