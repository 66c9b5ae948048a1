package app.delivery4

import p0.i_2

/**
 * Header, body and footer overlay contents, each built once and shared by every caller.
 */
object OverlayContents {

    val headerContent = i_2(
        false, -1814145933, InfoCardRenderer()
        // Composable lambda implementation for header content
    )

    val bodyContent = i_2(
        false, 158570529, KlarnaIconContent()
        // Composable lambda implementation for body content
    )

    val footerContent = i_2(
        false, -759743772, DetailsVisibilityContent()
        // Composable lambda implementation for footer content
    )
}
