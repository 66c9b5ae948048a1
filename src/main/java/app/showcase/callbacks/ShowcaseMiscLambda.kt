/*
 * Zero-argument lambda whose behaviour depends on kind. Kind 0 clears the loading flag and sets
 * indicatorReset on a toggle UI state, then returns Unit. Kind 2 passes a function target to
 * ConversationItemKt.d and returns its result. Any other kind returns whether the
 * SubCategoryMenuExpansion feature flag is enabled.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState
import com.melvotec.consumer.feature.category.CategoryFragment
import com.melvotec.consumer.library.featureflags.flags.decodabledto.SubCategoryMenuExpansionDto
import flagkeys.FeatureFlag
import io.intercom.android.sdk.m5.components.ConversationItemKt
import toggle.ToggleUiState

internal class ShowcaseMiscLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<ToggleUiState>
                val current = state.value
                // Assigning a new copy back to the state, instead of changing the old value in
                // place, is what makes the change visible to the state's readers.
                val new = current.copy(
                    showLoading = false,
                    indicatorReset = true
                )
                state.value = new
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = (target as () -> Unit)
                return ConversationItemKt.d(state)
            }
            else -> {
                val fragment = target as CategoryFragment
                val repo = fragment.featureFlagRepository
                val flag: SubCategoryMenuExpansionDto? = repo.get(FeatureFlag.SubCategoryMenuExpansion)
                // A missing flag counts as disabled, because null is not equal to true and so
                // gives false.
                return flag?.isEnabled() == true
            }
        }
    }
}
