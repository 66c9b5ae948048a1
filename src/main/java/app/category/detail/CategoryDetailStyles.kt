package app.category.detail

import p0.i_2

object CategoryDetailStyles {

    // Untracked composable lambda with a fixed key.
    @JvmField
    val lambdaInstance: i_2 = i_2(false, 1311573595, CategoryDetailComposableBlock())
}
