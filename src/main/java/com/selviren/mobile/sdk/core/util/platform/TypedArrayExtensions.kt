package com.selviren.mobile.sdk.core.util.platform

import android.content.res.TypedArray
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme

/**
 * Get the [KlarnaEnvironment] from the [TypedArray] at the specified [index].
 */
internal fun TypedArray.getEnvironment(index: Int): KlarnaEnvironment? =
    if (hasValue(index)) {
        // The 0 default is not reached, because hasValue already confirmed the attribute is set.
        val value = getInt(index, 0)
        // The XML integer is used as an enum ordinal, so reordering KlarnaEnvironment constants
        // changes what each attribute value selects. Negative or too-large values give null
        // instead of throwing.
        if (value >= 0 && value < KlarnaEnvironment.values().size) {
            KlarnaEnvironment.values()[value]
        } else {
            null
        }
    } else {
        null
    }

/**
 * Get the [KlarnaRegion] from the [TypedArray] at the specified [index].
 */
internal fun TypedArray.getRegion(index: Int): KlarnaRegion? =
    if (hasValue(index)) {
        val value = getInt(index, 0)
        // Same ordinal mapping and bounds check as getEnvironment, applied to KlarnaRegion.
        if (value >= 0 && value < KlarnaRegion.values().size) {
            KlarnaRegion.values()[value]
        } else {
            null
        }
    } else {
        null
    }

/**
 * Returns [KlarnaResourceEndpoint] at the given [index] from a set of XML attributes of an Android layout resource.
 *
 * @param index The index of the attribute to retrieve.
 * @return The corresponding [KlarnaResourceEndpoint] value, or null if not found or invalid.
 */
internal fun TypedArray.getResourceEndpoint(index: Int): KlarnaResourceEndpoint? =
    if (hasValue(index)) {
        val value = getInt(index, 0)
        // Same ordinal mapping; an out-of-range value yields null.
        if (value >= 0 && value < KlarnaResourceEndpoint.values().size) {
            KlarnaResourceEndpoint.values()[value]
        } else {
            null
        }
    } else {
        null
    }

/**
 * Get the [KlarnaTheme] from the [TypedArray] at the specified [index].
 */
internal fun TypedArray.getTheme(index: Int): KlarnaTheme? =
    if (hasValue(index)) {
        val value = getInt(index, 0)
        // Same ordinal mapping; an out-of-range value yields null.
        if (value >= 0 && value < KlarnaTheme.values().size) {
            KlarnaTheme.values()[value]
        } else {
            null
        }
    } else {
        null
    }
