/*
 * Holds the root view plus the activity and context used for views; only the context getter may
 * return null.
 */
package com.selviren.mobile.sdk.core.natives.view

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

internal interface ViewManager {

    var rootView: ViewGroup

    fun setActivity(activity: Activity)

    fun setContext(context: Context)

    fun getActivity(): Activity

    fun getContext(): Context?
}
