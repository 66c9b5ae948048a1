package app.delivery4

import p0.i_2

object DefaultMapContent {

    /**
     * Overlay LocationMap shows over the map until the camera first moves.
     */
    val defaultContent = i_2(false, 1999569664, VisibilityContentLambda()
        // Composable lambda implementation for default content
    )
}
