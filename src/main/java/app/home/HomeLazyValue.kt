/*
 * Kind 0 reads the checkout home top banner boolean flag from a HomeFragment target. Any other
 * kind passes the target as an Activity to the listener's b method.
 */
package app.home

import android.app.Activity
import com.braze.BrazeActivityLifecycleCallbackListener
import com.melvotec.consumer.feature.home.HomeFragment
import featureflags.BooleanFeatureFlag

// Shared initializer; kind selects which value is produced from target
class HomeLazyValue(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Each cast throws ClassCastException if target is not the type that its kind expects.
            0 -> return (target as HomeFragment).featureFlagRepository.getBoolean(BooleanFeatureFlag.CHECKOUT_HOME_TOP_BANNER)
            else -> return BrazeActivityLifecycleCallbackListener.b(target as Activity)
        }
    }
}
