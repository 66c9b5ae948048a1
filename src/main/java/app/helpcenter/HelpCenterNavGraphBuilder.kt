/*
 * Registers the help center screens on a Compose navigation graph, mapping each destination key to
 * a composable bound to its own view model and event handler. The builder is itself a function of
 * NavGraphBuilder, so it can be passed wherever a graph-building lambda is expected. The topics
 * view model serves two routes, while the products, reasons and photo steps each get their own
 * view model.
 */
package app.helpcenter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.compose2.OrderScreen
import app.ui.compose2.ViewModelContent
import app.ui.compose2.ViewModelSection
import app.ui.compose2.renderViewModel
import app.util.collections.HelpCenterEventViewModel
import app.util.collections.HelpCenterProductsViewModel
import app.util.collections.HelpCenterViewModel2
import app.util.collections.HelpCenterViewModel
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination

class HelpCenterNavGraphBuilder(
    private val startDestination: HelpCenterDestination,
    private val viewModel: HelpCenterViewModel,
    private val refundViewModel: HelpCenterProductsViewModel,
    private val supportEventViewModel: HelpCenterEventViewModel,
    private val imagesViewModel: HelpCenterViewModel2,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The host starts at the start destination's key, and the products step returns to Main:
        // both show the topics.
        navGraphBuilder.composable(startDestination.key) {
            OrderScreen(viewModel, Modifier.fillMaxSize(), viewModel::onEvent)
        }
        navGraphBuilder.composable(HelpCenterDestination.Main.key) {
            OrderScreen(viewModel, Modifier.fillMaxSize(), viewModel::onEvent)
        }

        navGraphBuilder.composable(HelpCenterDestination.Products.key) {
            // A new handler is built each time this destination is composed; it keeps only the
            // view model reference, so nothing is lost between compositions.
            ViewModelContent(refundViewModel, Modifier.fillMaxSize(), ProductsViewEventHandler(refundViewModel)::onEvent)
        }

        navGraphBuilder.composable(HelpCenterDestination.Reasons.key) {
            // Like the products handler, this one holds only its view model, so creating it per
            // composition is harmless.
            renderViewModel(supportEventViewModel, Modifier.fillMaxSize(),
                ReasonsViewEventHandler(supportEventViewModel)::onEvent)
        }

        // The photo step of a reason that asks for one.
        navGraphBuilder.composable(HelpCenterDestination.Images.key) {
            ViewModelSection(imagesViewModel, Modifier.fillMaxSize(), HelpCenterImagesEventFunction(imagesViewModel, 0)::invoke)
        }
    }
}
