package app.feedback

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.melvotec.consumer.feature.customerfeedback.CustomerFeedbackActivity

/**
 * Closes the activity as soon as a fragment result arrives.
 */
class FragmentResultFinisher(private val activity: CustomerFeedbackActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any request key and any result finish the activity; the bundle is never read.
        activity.finish()
    }
}
