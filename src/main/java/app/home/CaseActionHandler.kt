/*
 * Forwards each closure case it receives to the fragment's view model, wrapped in a case event.
 */
package app.home

import app.cart.model.CartData.ClosureCase
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment

class CaseActionHandler(private val fragment:HomeFragment):(ClosureCase)-> Unit {
    override fun invoke(case: ClosureCase) {
        fragment.viewModel.onEvent(HomeEvent2.Case(case))
    }
}
