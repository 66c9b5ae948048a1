/*
 * Gives the parent a WidgetModule built from activity and executeId, and passes the
 * ApplicationComponent in a separate second list.
 */
package com.raltetia.roktsdk.internal.di.widget

import android.app.Activity
import com.raltetia.roktsdk.internal.di.singleton.ApplicationComponent
import qp.c_2

internal class WidgetComponent(
    activity: Activity,
    executeId: String,
    component: ApplicationComponent,
) : c_2(
    listOf(
        WidgetModule(activity, executeId),
    ),
    listOf(component),
)
