/*
 * An IOException for a failed recommendations fetch. Because the constructor is private, the
 * shared instance is the only one.
 */
package com.melvotec.consumer.repository.recommendations

import java.io.IOException

class RecommendationsFailedException private constructor() : IOException(
    "fetching recommendations failed"
) {
    companion object {
        @JvmField
        val instance = RecommendationsFailedException()
    }
}
