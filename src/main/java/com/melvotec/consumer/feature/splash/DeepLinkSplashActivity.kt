/*
 * Reuses ContinuationSplashActivity unchanged as a concrete class in this package.
 */
package com.melvotec.consumer.feature.splash

import splash.ContinuationSplashActivity

class DeepLinkSplashActivity : ContinuationSplashActivity()
