/*
 * Shows the substitutes screen in a ComposeView and turns the view model's one-shot effects into
 * navigation. onCreateView settles the arguments before the content is built. onViewCreated then
 * collects effects on the view lifecycle. Each effect either finishes the activity, navigates to a
 * product page through the injected mapper, or shows an age-verification dialog built from the
 * effect's cart status.
 */
package com.melvotec.consumer.feature.substitutes.ui

import ageverification.AgeVerificationBundle
import ageverification.AgeVerificationDialogFragment
import ageverification2.CartStatusProvider.CartStatus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.flow2.collectEach as collectEvents
import app.navigation.RouteToDestinationMapper
import app.navigation2.ProductDetail
import app.ui.extensions.launchWhenStarted
import feature.substitutes.jobs.SubstitutesContent
import feature.substitutes.jobs.SubstitutesFragmentBase
import javax.inject.Inject

class SubstitutesFragment : SubstitutesFragmentBase() {

    /**
     * Created lazily on first read, which comes after onCreateView has set the arguments, so any
     * defaults it takes from the fragment see the fallback bundle.
     */
    val viewModel: SubstitutesViewModel by viewModels()

    @Inject
    lateinit var routeToNavAwareMapper: RouteToDestinationMapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Fall back to the activity's intent extras when no arguments were passed
        if (arguments?.isEmpty != false) {
            // The activity's layout adds the fragment with no arguments; the intent extras may
            // themselves be null.
            arguments = requireActivity().intent.extras
        }

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SubstitutesContent(fragment = this@SubstitutesFragment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is scoped to viewLifecycleOwner, so it ends with the view rather than the
        // longer-lived fragment.
        viewLifecycleOwner.launchWhenStarted {
            viewModel.effect.collectEvents { effect ->
                when (effect) {
                    SubstitutesEffect.NavigateBack -> requireActivity().finish()

                    is SubstitutesEffect.NavigateToPDP -> {
                        // The fragment is passed as the navigation host for the mapped
                        // destination.
                        routeToNavAwareMapper.toDestination(effect.route).navigate(this@SubstitutesFragment)
                    }

                    is SubstitutesEffect.AgeVerificationRequired -> {
                        showAgeVerificationDialog(effect.result, effect.trackingOrigin)
                    }
                }
            }
        }
    }

    private fun showAgeVerificationDialog(
        result: CartStatus.AgeVerificationRequired,
        trackingOrigin: ProductDetail,
    ) {
        // Using the child manager ties the dialog's lifetime to this fragment.
        val fragmentManager = childFragmentManager
        val dialog = AgeVerificationDialogFragment()
        dialog.arguments = Bundle().apply {
            putParcelable(
                "age_verification_bundle_key",
                AgeVerificationBundle(
                    result.id,
                    result.countUpdate.newCount,
                    result.ageRestriction,
                    trackingOrigin,
                ),
            )
        }
        // With no callback, the dialog's outcome is not reported back to this fragment.
        dialog.dismissCallback = null
        // The canonical class name serves as the tag, so the dialog can be found again by that
        // name in the child manager.
        dialog.show(fragmentManager, AgeVerificationDialogFragment::class.java.canonicalName)
    }
}
