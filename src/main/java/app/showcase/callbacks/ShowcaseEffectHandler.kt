/*
 * Handles one-shot effects for two different owners, chosen by kind. Kind 0 treats the target as
 * the showcase activity and shows a short toast with the title of the effect's filter menu item.
 * Any other kind treats the target as a Router and navigates to a detail screen. The target and
 * value are cast without checks, so a kind that does not match its target throws
 * ClassCastException.
 */
package app.showcase.callbacks

import android.widget.Toast
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import filtermenu.FilterMenuAction
import models.DetailModel
import router.Router
import screens.DetailScreen

internal class ShowcaseEffectHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                val effect = value as FilterMenuAction
                val message = activity.getString(effect.item.title)
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val composable = target as Router
                val params = value as DetailModel
                // Each DetailModel field is copied one-for-one into the screen's config.
                composable.navigate(
                    DetailScreen(
                        config = DetailScreen.Config(
                            title = params.title,
                            description = params.description,
                            provider = params.provider,
                            pdpUrl = params.pdpUrl,
                            task = params.task,
                            annotationList = params.annotationList,
                            priceIndicatorColor = params.priceIndicatorColor,
                            isMockPlugin = params.isMockPlugin
                        )
                    )
                )
            }
        }
    }
}
