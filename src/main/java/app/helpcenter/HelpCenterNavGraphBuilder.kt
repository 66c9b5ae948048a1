package app.helpcenter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.util.collections.HelpCenterEventViewModel
import app.util.collections.HelpCenterViewModel2
import app.util.collections.HelpCenterViewModel3
import app.util.collections.HelpCenterViewModel4
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination

/**
 * Registers one composable route per help-center destination, each rendered full size and bound to
 * its own view model.
 */
class HelpCenterNavGraphBuilder(
    private val viewModel: HelpCenterViewModel3,
    private val productsViewModel: HelpCenterViewModel4,
    private val reasonsViewModel: HelpCenterEventViewModel,
    private val refinementViewModel: HelpCenterViewModel2,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(HelpCenterDestination.MainDestination.key) {
            OrderScreen(viewModel, Modifier.fillMaxSize(), viewModel::onEvent)
        }

        navGraphBuilder.composable(HelpCenterDestination.ProductsDestination.key) {
            // A fresh ProductsViewEventHandler is built on each composition; it keeps only the
            // view model reference, so no event state is lost.
            ViewModelContent(productsViewModel, Modifier.fillMaxSize(), ProductsViewEventHandler(productsViewModel)::onEvent)
        }

        navGraphBuilder.composable(HelpCenterDestination.ReasonsDestination.key) {
            renderViewModel(reasonsViewModel, Modifier.fillMaxSize(),
                ReasonsViewEventHandler(reasonsViewModel)::onEvent)
        }


        navGraphBuilder.composable(HelpCenterDestination.ImagesDestination.key) {
            ViewModelSection(
                refinementViewModel,
                Modifier.fillMaxSize(),
                HelpCenterImagesEventFunction(refinementViewModel),
            )
        }
    }
}
