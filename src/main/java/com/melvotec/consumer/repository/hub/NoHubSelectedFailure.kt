/*
 * Single shared IOException object whose message says no hub is available.
 */
package com.melvotec.consumer.repository.hub

import java.io.IOException

object NoHubSelectedFailure : IOException("no hub available")
