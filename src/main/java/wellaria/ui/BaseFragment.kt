package wellaria.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication

/**
 * Base of WellaRiaFragment: a plain fragment whose view models come from the app component, as for
 * Hilt entry points, in WellaRiaActivity and in the tab shell alike.
 */
abstract class BaseFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)
}
