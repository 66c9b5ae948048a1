/*
 * Reuses SplashActivity unchanged as a concrete class in this package.
 */
package com.melvotec.consumer.feature.splash

import splash.SplashActivity

class LauncherSplashActivity : SplashActivity()
