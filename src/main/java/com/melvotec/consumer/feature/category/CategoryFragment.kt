package com.melvotec.consumer.feature.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.Screen
import app.analytics2.FlagProvider
import app.category.CategoryFragmentBase
import app.category.CategoryPagerAdapter
import app.category.UiEventConsumer
import app.category.detail.CategoryDetailViewModel
import app.category.detail.Load
import app.category.detail.OnPause
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.feedback.snackbar.FeedbackMessage
import app.navigation.RouteToDestinationMapper
import app.snackbar.SnackbarHost
import app.ui.binding3.ToolbarLayoutBinding
import app.ui.extensions.collectRoutes
import app.ui.extensions.launchWhenStarted
import app.ui.extensions.observeStates
import app.ui.extensions.observeValues
import app.ui.extensions.registerPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui2.EventsViewModel

class CategoryFragment : CategoryFragmentBase() {

    private val categoryViewModelLazy = viewModels<CategoryViewModel>()

    private val categoryViewModel: CategoryViewModel by categoryViewModelLazy

    private val checkoutViewModelLazy = viewModels<CategoryDetailViewModel>()
    private val checkoutViewModel: CategoryDetailViewModel by checkoutViewModelLazy

    private val sharedViewModelLazy = activityViewModels<EventsViewModel>()
    private var adapter: CategoryPagerAdapter? = null
    private var initialized = true

    // Whether the screen is rendered with Compose instead of the view pager layout
    private val useCompose by lazy { getBooleanFeatureFlag("showcase_category") }

    @Inject
    lateinit var tracker: RouteToDestinationMapper

    @Inject
    lateinit var flinkSnackbarHost: SnackbarHost

    @Inject
    lateinit var navigator: FlagProvider

    private var binding: ToolbarLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments() throws when no arguments were set; an empty bundle falls back to the
        // hosting activity's intent extras.
        if (requireArguments().isEmpty) {
            arguments = requireActivity().intent.extras
        }

        // The Compose path never inflates the binding, so binding stays null there. onViewCreated
        // returns before any binding!! use on that path.
        return if (useCompose) {
            ComposeView(requireContext()).apply {
                setContent {
                    CategoriesScreen(viewModel = checkoutViewModel)
                }
            }
        } else {
            val bindingCheck = ToolbarLayoutBinding.inflate(layoutInflater)
            binding = bindingCheck
            // Registered only for the pager layout and bound to viewLifecycleOwner, so the back
            // callback is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                parentFragmentManager.popBackStack()
            }
            bindingCheck.rootLayout
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop view-bound references so the binding and pager adapter do not outlive the destroyed
        // view.
        binding = null
        adapter = null
    }

    override fun onPause() {
        // OnPause is sent before super.onPause(), and Load on every resume, so returning to the
        // screen reloads it.
        if (useCompose) checkoutViewModel.onEvent(OnPause)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (useCompose) checkoutViewModel.onEvent(Load)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (useCompose) {
            // Messages are collected only while started, but navigation is collected in
            // lifecycleScope until the fragment is destroyed.
            launchWhenStarted {
                checkoutViewModel.messages.collect { showSnackbar(it) }
            }
            lifecycleScope.launch {
                checkoutViewModel.navigationFlow.collect { route ->
                    route.navigate(this@CategoryFragment)
                }
            }
            // Skip the pager, toolbar and state wiring below, all of which need the inflated
            // binding.
            return
        }

        binding!!.viewPager.registerPageChangeCallback {
            if (initialized)
                navigator.eventProviderService?.trackCategoryChange(
                    it,
                    categoryViewModel.screenGroup.value,
                    categoryViewModel.userTestFlagStateHolder.flagCombinations
                )
            else initialized = true
        }
        binding!!.toolbar.setActionListener { id ->
            when (id) {
                R.id.menu_search -> {
                    categoryViewModel.handleEvent(CategoryDetailEvent.Search)
                    val route = Route.SearchOverlay(showcased = false, reverseTransition = true)
                    parentFragmentManager.navigate(route)
                }
            }
        }
        categoryViewModel.observeStates(this) { newState ->
            when (newState) {
                // Default state
                is Loading -> Unit

                // Error state
                is Error -> showSnackbar(newState.label)

                // Success state
                is Success -> binding?.run {
                    // Every Success replaces the adapter and attaches a new tab mediator for the
                    // delivered tabs.
                    adapter = CategoryPagerAdapter(this@CategoryFragment, newState.data.tabs)

                    viewPager.adapter = adapter
                    TabLayoutMediator(
                        toolbar.tabLayout, viewPager,
                        CategoryTabLayoutMediator(newState.data.tabs)
                    ).attach()
                }
            }
        }
        categoryViewModel.collectRoutes(viewLifecycleOwner) { route ->
            route.navigate(this@CategoryFragment)
        }
        sharedViewModelLazy.value.events.observeValues(this, UiEventConsumer(this))

        // Sent last, after the state, route and event observers are registered.
        categoryViewModel.handleEvent(CategoryDetailEvent.PlayerSettings)
    }

    private fun showSnackbar(message: String) {
        lifecycleScope.launch {
            flinkSnackbarHost.show(message = FeedbackMessage.Error(message), showAtTop = true)
        }
    }

    companion object {
        /**
         * The dialog's callback does nothing, so closing it has no effect on this fragment. It is
         * shown on the activity's fragment manager.
         */
        fun showBottomSheet(category: CategoryFragment, deliveryAddressStatus: DeliveryAddressStatus) {
            MissingAddressDialogFragment(
                status = deliveryAddressStatus,
                screen = Screen.Category,
                callback = { }
            ).showDialog(category.requireActivity().supportFragmentManager)
        }
    }
}
