/*
 * A single shared IllegalStateException instance with no message, internal to this module.
 */
package com.melvotec.consumer.feature.base.checkout

internal object NoHubSelectedException : IllegalStateException()
