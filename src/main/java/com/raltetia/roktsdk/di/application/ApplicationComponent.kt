/*
 * Builds the application-level container from one ApplicationModule wrapping the listener map,
 * plus the given component.
 */
package com.raltetia.roktsdk.di.application

import com.raltetia.roktsdk.RoktEventListener

import qp.c_2

import yp.a_2

internal class ApplicationComponent(
    component: a_2,
    roktEventListenerMap: Map<String, RoktEventListener>
): c_2(
    modules = listOf(ApplicationModule(roktEventListenerMap)),
    components = listOf(component)
)
