package ui2

import androidx.compose.runtime.MutableState
import repository.CategoryRepository

// Raises the loading flag while the loaded category is being brought up (offset 0),
// and lowers it once that completes.
suspend fun loadingFlagSuspendLambda(
    categoryRepository: CategoryRepository,
    loadingState: LoadingState,
    loadingFlag: MutableState<Boolean>
) {
    loadingFlag.value = true
    // A non-Loaded state throws here, and the flag stays true, as when load throws.
    val id = (loadingState as LoadingState.Loaded).categoryId
    categoryRepository.load(id, 0)
    loadingFlag.value = false
}
