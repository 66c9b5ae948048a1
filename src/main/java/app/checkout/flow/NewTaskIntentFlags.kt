package app.checkout.flow

import android.content.Intent

// Lambda implementation of (Intent) -> Unit that adds FLAG_ACTIVITY_NEW_TASK (0x10000000)
// and FLAG_ACTIVITY_CLEAR_TASK (0x00008000) to the provided intent.
class NewTaskIntentFlags : Function1<Intent, Unit> {
    override fun invoke(intent: Intent): Unit = run {
        // CLEAR_TASK only works together with NEW_TASK, so both are added.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
