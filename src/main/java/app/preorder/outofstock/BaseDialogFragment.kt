/*
 * Ties a dialog fragment to Hilt's fragment component. The component manager is made lazily on
 * first use. The context and the layout inflater given to the fragment are wrapped, so lookups
 * through them reach that component. onAttach runs the one injection before the subclass uses its
 * injected members, and the view-model factory comes from Hilt.
 */
package app.preorder.outofstock

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di2.FragmentComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of ProductImpressionDialogFragment: a dialog fragment of the app's component, as
 * HiltBottomSheetFragment is for the sheets. The fragment component injects the screen's members
 * once, on attach, and Hilt's factory builds its view model.
 */
abstract class BaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Volatile, together with the synchronized block in generatedComponent, so that two threads
     * asking at once still create only one manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentContext: ContextWrapper? = null
    private var injected = false

    override fun getContext(): Context? {
        // While the fragment is detached this returns null and builds no wrapper; once built, the
        // wrapper is reused on later calls.
        if (super.getContext() == null) return null
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // Set before injecting, so a second attach of the same instance skips injection; the
            // cast requires the concrete subclass to be ProductImpressionDialogFragment.
            injected = true
            (generatedComponent() as FragmentComponentImpl).inject(this as ProductImpressionDialogFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the inflater itself so that views inflated for this dialog get a context that
        // leads to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(this) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
