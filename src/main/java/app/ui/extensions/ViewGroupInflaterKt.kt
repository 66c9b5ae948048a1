/*
 * Gets a LayoutInflater for the view group's context, as a function or as a property.
 */
package app.ui.extensions

import android.view.LayoutInflater
import android.view.ViewGroup

fun ViewGroup.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

val ViewGroup.layoutInflater: LayoutInflater
    get() = layoutInflater()
