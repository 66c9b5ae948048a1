package trackingmap

import ui2.BaseActivity

/**
 * Base of TrackingMapActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class BaseTrackingMapActivity : BaseActivity()
