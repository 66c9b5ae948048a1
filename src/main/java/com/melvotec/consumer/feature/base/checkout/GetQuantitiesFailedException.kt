/*
 * An internal IOException subtype that carries only the message it is given.
 */
package com.melvotec.consumer.feature.base.checkout

import java.io.IOException

internal class GetQuantitiesFailedException(message: String) :
    IOException(message)
