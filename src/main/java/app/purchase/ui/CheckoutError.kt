package app.purchase.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.compose.content.ComposeBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's base of PaywallFragment, which must be the concrete subclass: builds the fragment's
 * component, injects the sheet through it once attached, and hands Hilt's view-model factory.
 */
abstract class CheckoutError : ComposeBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as PurchaseInjector).inject(this as PaywallFragment)
        }
    }
}
