/*
 * Forwards a page index from a swipe to the category view model as a PageSelected event, once the
 * fragment is ready.
 */
package splash

import com.melvotec.consumer.feature.category.CategoryEvent
import com.melvotec.consumer.feature.category.CategoryFragment

internal class AlertOrScrollCallback(
    private val target: Any,
    private val type: Int,
) : Function1<Any?, kotlin.Unit> {
    public override operator fun invoke(it: Any?): kotlin.Unit {
        // Every type value takes the else branch, so target must be a CategoryFragment and the
        // argument an Int, or the casts throw ClassCastException.
        when (this.type) {
            else -> {
                val fragment = this.target as CategoryFragment
                val index = it as Int
                // Before the fragment reports itself initialized, indices are dropped and no event
                // is sent.
                if (fragment.initialized) {
                    val viewModel = fragment.getCategoryViewModel()
                    viewModel.onEvent(
                        CategoryEvent.PageSelected(
                            index,
                            CategoryEvent.PageSelected.Source.SWIPE,
                        ),
                    )
                }
            }
        }
    }
}
