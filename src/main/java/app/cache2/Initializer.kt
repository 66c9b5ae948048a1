/*
 * Declares a setup hook that receives a Context and an AddressViewModel.
 */
package app.cache2

import android.content.Context
import app.address6.AddressViewModel

interface Initializer {
    fun initialize(context: Context, viewModel: AddressViewModel)
}
