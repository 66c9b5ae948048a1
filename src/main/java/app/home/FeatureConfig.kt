/*
 * Holds one shared composable lambda instance wrapping FeatureConfigContent, created once on the
 * object's first access.
 */
package app.home

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object FeatureConfig {
    val config: ComposableLambda = composableLambdaInstance(431407720, false, FeatureConfigContent())
}
