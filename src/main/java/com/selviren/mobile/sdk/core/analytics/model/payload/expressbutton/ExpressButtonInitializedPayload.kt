/*
 * Describes the express button setup for analytics under the name expressButtonParams. Its ten
 * configuration fields become a string map with ten keys, and the class supplies field-by-field
 * equality, hashing and a string form. Nullable fields stay nullable in the map, and typed values
 * are reduced to their name property.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

public class ExpressButtonInitializedPayload(
    public val clientId: String?,
    public val locale: String?,
    public val buttonTheme: KlarnaButtonTheme?,
    public val buttonShape: KlarnaButtonShape?,
    public val buttonLabel: KlarnaButtonLabel,
    public val region: KlarnaRegion?,
    public val environment: KlarnaEnvironment?,
    public val theme: KlarnaTheme?,
    public val resourceEndpoint: KlarnaResourceEndpoint?,
    public val returnUrl: String?
) : AnalyticsPayload {

    override val payloadName: String = "expressButtonParams"

    /**
     * Each nullable typed field maps to its name or to null, so a missing theme still yields a
     * buttonTheme key with a null value rather than dropping the key; buttonLabel is non-null and
     * always yields its name.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "clientId" to clientId,
            "locale" to locale,
            "buttonTheme" to buttonTheme?.name,
            "buttonShape" to buttonShape?.name,
            "buttonLabel" to buttonLabel.name,
            "region" to region?.name,
            "environment" to environment?.name,
            "theme" to theme?.name,
            "resourceEndpoint" to resourceEndpoint?.name,
            "returnUrl" to returnUrl
        )
    }

    /**
     * Compares all ten fields with ==, which treats two nulls as equal, so instances built from
     * the same values are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ExpressButtonInitializedPayload &&
            clientId == other.clientId &&
            locale == other.locale &&
            buttonTheme == other.buttonTheme &&
            buttonShape == other.buttonShape &&
            buttonLabel == other.buttonLabel &&
            region == other.region &&
            environment == other.environment &&
            theme == other.theme &&
            resourceEndpoint == other.resourceEndpoint &&
            returnUrl == other.returnUrl
    }

    /**
     * Applies result = result*31 + next for each field in declaration order; nullable fields
     * contribute 0 when null, and Int overflow wraps silently. If only returnUrl differs, the two
     * hashes differ by exactly the difference between the returnUrl hashes, because it is added
     * last.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result *= 31
        result += locale.hashCode()
        result *= 31
        result += buttonTheme.hashCode()
        result *= 31
        result += buttonShape.hashCode()
        result *= 31
        result += buttonLabel.hashCode()
        result *= 31
        result += region.hashCode()
        result *= 31
        result += environment.hashCode()
        result *= 31
        result += theme.hashCode()
        result *= 31
        result += resourceEndpoint.hashCode()
        result *= 31
        result += returnUrl.hashCode()

        return result
    }

    /**
     * Builds a debug string in field order; null fields print as the text null.
     */
    public override fun toString(): String {
        return "ExpressButtonInitializedPayload(" +
            "clientId=$clientId, " +
            "locale=$locale, " +
            "buttonTheme=$buttonTheme, " +
            "buttonShape=$buttonShape, " +
            "buttonLabel=$buttonLabel, " +
            "region=$region, " +
            "environment=$environment, " +
            "theme=$theme, " +
            "resourceEndpoint=$resourceEndpoint, " +
            "returnURL=$returnUrl)"
    }
}
