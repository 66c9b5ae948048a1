/*
 * Wraps the analytics Tracker so it can be constructor-injected as one dependency.
 */
package forgotpassword

import app.analytics.Tracker
import javax.inject.Inject

class TrackerHolder @Inject constructor(
    val tracker: Tracker
)
