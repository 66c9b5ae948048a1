/*
 * Turns any CacheCommand into a substitutes reload on the view model; the command's contents are
 * ignored, so every command triggers one.
 */
package feature.substitutes.jobs

import app.cart.CacheCommand
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel

class RefreshSubstitutesLambda(private val viewModel: SubstitutesViewModel) {

    suspend operator fun invoke(command: CacheCommand) {
        viewModel.loadSubstitutes()
    }
}
