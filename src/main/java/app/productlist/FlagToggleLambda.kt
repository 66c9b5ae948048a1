package app.productlist

import G.Q_2
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import h0.D0_2

// Keeps the flag raised while the pending index is being handled.
internal suspend fun FlagToggleLambda(
    viewModel: ProductListViewModel,
    useCase: Q_2,
    flag: D0_2<Boolean>,
) {
    // Runs only when indexEvent is non-null and consume() gives a value, so the flag is left alone
    // otherwise.
    viewModel.indexEvent?.consume()?.let {
        flag.value = true
        useCase.f(it, 0)
        flag.value = false
    }
}
