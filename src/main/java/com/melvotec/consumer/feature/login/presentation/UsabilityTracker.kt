/*
 * Only wraps a Navigator, exposed as usabilityLogger; it declares no methods.
 */
package com.melvotec.consumer.feature.login.presentation

import app.steplog.Navigator

class UsabilityTracker(
    val usabilityLogger: Navigator,
)
