package actionhandler

import android.app.Activity

/** Starts one step of a payment on the activity: a further action, or a payment screen by its request code. */
fun interface ActionLauncher<T> {
    fun launch(input: T, activity: Activity)
}
