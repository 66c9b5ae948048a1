/*
 * Supplies a single composition local for the SavedStateRegistryOwner, chosen once when the object
 * is initialized. The UI library's own local is found by reflection and used when found and not
 * marked Deprecated; otherwise a static local whose default throws is used.
 */
package app.compose.locals

import compose.ProvidableCompositionLocal
import compose.StaticProvidableCompositionLocal
import savedstate.SavedStateRegistryOwner

object SavedStateRegistryOwnerLocal {
    // Uses the UI library's own local when it is present and not deprecated, else a local of our own
    val savedStateRegistryOwnerLocal: ProvidableCompositionLocal<SavedStateRegistryOwner> =
        try {
            // The class and its getter are looked up by name, so a missing class or method throws
            // and lands in the catch.
            val androidCompositionLocalsAndroidKtClass =
                SavedStateRegistryOwner::class.java.classLoader!!
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

            val getLocalSavedStateRegistryOwnerMethod =
                androidCompositionLocalsAndroidKtClass
                    .getMethod("getLocalSavedStateRegistryOwner")

            val hasDeprecatedAnnotation =
                getLocalSavedStateRegistryOwnerMethod
                    .annotations
                    .any { annotation -> annotation is Deprecated }

            // A Deprecated getter makes the block yield null, which selects the fallback local.
            if (hasDeprecatedAnnotation) {
                null
            } else {
                @Suppress("UNCHECKED_CAST")
                getLocalSavedStateRegistryOwnerMethod
                    .invoke(null) as? ProvidableCompositionLocal<SavedStateRegistryOwner>
            }
        } catch (e: Throwable) {
            // Any throwable, and any getter result of another type through as?, ends in the
            // fallback.
            null
        } ?: StaticProvidableCompositionLocal<SavedStateRegistryOwner> {
            // With no owner provided, reading the local fails with IllegalStateException via
            // error.
            error("No SavedStateRegistryOwner provided")
        }
}
