/*
 * Reports steps to the Datadog RUM monitor as resources keyed by the step path. A step is started
 * by open and closed by navigate with status 200, or by navigateReplacing with status 500.
 */
package app.steplog

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod

class StepLogger : Navigator {
    override fun open(step: Destination) {
        GlobalRumMonitor.get().startResource(step.path, RumResourceMethod.GET, step.path)
    }

    override fun navigate(step: Destination, message: String?, params: Map<String, Any>?) {
        // Params are copied, so adding the message leaves the caller's map untouched. A non-null
        // message overwrites any params entry named "message".
        val extras = params?.toMutableMap() ?: mutableMapOf()
        message?.let { extras["message"] = it }
        GlobalRumMonitor.get().stopResource(
            key = step.path,
            statusCode = 200,
            size = null,
            kind = RumResourceKind.NATIVE,
            attributes = extras,
        )
    }

    override fun navigateReplacing(step: Destination, message: String?, params: Map<String, Any>?) {
        val extras = params?.toMutableMap() ?: mutableMapOf()
        message?.let { extras["message"] = it }
        // Uses the same attribute merging as navigate, but the resource is closed as a 500.
        GlobalRumMonitor.get().stopResource(
            key = step.path,
            statusCode = 500,
            size = null,
            kind = RumResourceKind.NATIVE,
            attributes = extras,
        )
    }
}
