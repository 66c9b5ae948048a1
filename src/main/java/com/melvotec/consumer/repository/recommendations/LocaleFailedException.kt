/*
 * Singleton IOException whose message reports a failed locale fetch for recommendations.
 */
package com.melvotec.consumer.repository.recommendations

import java.io.IOException

object LocaleFailedException: IOException("fetching locale for recommendations failed")
