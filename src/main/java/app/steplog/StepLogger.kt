package app.steplog

import tracking.HttpMethod
import tracking.TrackSource
import app.analytics.Tracker

class StepLogger : Navigator {
    override fun open(step: Destination) {
        // Each opened step is logged as a GET request, with its path used for both tracker
        // arguments.
        Tracker.get().trackRequest(step.path, HttpMethod.GET, step.path)
    }

    override fun navigate(step: Destination, message: String?, params: Map<String, Any>?) {
        // The copy leaves the caller's params untouched. A non-null message overwrites any
        // "message" key already in params.
        val extras = params?.toMutableMap() ?: mutableMapOf()
        message?.let { extras["message"] = it }
        Tracker.get().trackResponse(
            request = step.path,
            responseCode = 200,
            source = TrackSource.NATIVE,
            extra = extras,
        )
    }

    override fun navigateReplacing(step: Destination, message: String?, params: Map<String, Any>?) {
        val extras = params?.toMutableMap() ?: mutableMapOf()
        message?.let { extras["message"] = it }
        Tracker.get().trackResponse(
            request = step.path,
            responseCode = 500,
            source = TrackSource.NATIVE,
            extra = extras,
        )
    }
}
