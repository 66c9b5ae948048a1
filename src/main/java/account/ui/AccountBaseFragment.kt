/*
 * Gives the fragment a context backed by its Hilt component and injects its members once it is
 * attached. The component manager is built on first use under a lock. inject() first makes the
 * context wrapper, then casts the component to PaymentFlow and injects this as
 * UserProfileFragment. The injected flag keeps that to one time even though both onAttach
 * overloads call it. getContext and the layout inflater both hand out wrappers from
 * FragmentComponentManager, not the raw host context.
 */
package account.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melvotec.consumer.feature.userprofile.UserProfileFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt-style base of UserProfileFragment: the fragment component injects the screen's members on
 * attach, and its view models come from the component's view-model factory.
 */
abstract class AccountBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Made once from the host context and kept, so every getContext call returns this same
     * wrapper.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has already assigned.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Set to true before the injection runs, so a second onAttach call finds it true and skips
     * injecting again.
     */
    private var injected = false

    /**
     * Returns null while the fragment has no host; otherwise it returns the wrapper, which is
     * created on the first call.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The !! holds because the locked block above has assigned the manager if it was null.
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val current = contextWrapper
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper leads back
        // to this same activity; any other activity fails it.
        Preconditions.checkState(
            current == null || FragmentComponentManager.findActivity(current) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a component-backed context as well, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun inject() {
        ensureContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as PaymentFlow).inject(this as UserProfileFragment)
        }
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }
}
