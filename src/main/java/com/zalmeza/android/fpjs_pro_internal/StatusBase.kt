/*
 * Defines a closed set of seven singleton status values, so a when over StatusBase can be
 * exhaustive without an else branch.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class StatusBase {
    object StatusVariantA : StatusBase()
    object StatusVariantB : StatusBase()
    object StatusVariantF : StatusBase()
    object StatusVariantD : StatusBase()
    object StatusVariantG : StatusBase()
    object StatusVariantE : StatusBase()
    object StatusVariantC : StatusBase()
}
