package app.account

import androidx.compose.runtime.Composable

object LambdaHolder {
    /**
     * The first lambda is the member order-history top content. The second is menuRow's default.
     */
    val firstLambda: @Composable () -> Unit = { TitleTextContent() }
    val secondLambda: @Composable () -> Unit = { SpacerContent() }
}
