/*
 * Builds the home screen's view hierarchy, fills two of its Compose slots, and turns lifecycle
 * callbacks, toolbar taps and address actions into events for HomeViewModel. onCreateView inflates
 * a layout and gathers its children into HomeLayoutViews, which is stored in binding.
 * onViewCreated then reads binding, so it depends on onCreateView having run first; onDestroyView
 * clears it. Three flows from the view model are collected on the view lifecycle: UI state goes to
 * HomeScreenBinder, one-off events open address sheets or dialogs, and routes are navigated from
 * this fragment.
 */
package com.melvotec.consumer.feature.home

import app.addressbook.AddressAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent
import com.google.android.material.appbar.AppBarLayout
import app.ui.extensions.launchWhenStarted
import app.home.Edit
import app.home.HomeInsetsListener
import app.home.HomeLayoutViews
import home.HomeBanner
import home.HomePlaceholder
import app.home.InjectedFragment
import app.home.NewState
import app.home.Select

/**
 * HomeFragment is responsible for rendering the UI of Home.
 * View initializing, compose content and view container assignments are being done in the [onViewCreated].
 * It is also responsible for translating lifecycle and user interactions to [HomeViewModel] events.
 */
class HomeFragment : InjectedFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only when the fragment has no arguments of its own are the activity's intent extras
        // copied in. The isStateSaved check matters because Fragment.setArguments throws
        // IllegalStateException once state has been saved.
        if (arguments == null && !isStateSaved) {
            arguments = requireActivity().intent.extras
        }
        // Two layouts: the compose one adds an app bar inside a coordinator layout
        if (useComposeLayout) {
            val view = inflater.inflate(R.layout.fragment_home_compose, container, false)
            val alertView = ViewBindings.findChildViewById<View>(view, R.id.home_alert) as ComposeView?
                ?: throw missingView(view, R.id.home_alert)
            val appBar = ViewBindings.findChildViewById<View>(view, R.id.home_app_bar) as AppBarLayout?
                ?: throw missingView(view, R.id.home_app_bar)
            val bannerView = ViewBindings.findChildViewById<View>(view, R.id.home_banner) as ComposeView?
                ?: throw missingView(view, R.id.home_banner)
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.home_header) as ComposeView?
                ?: throw missingView(view, R.id.home_header)
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.home_recycler_view) as RecyclerView?
                ?: throw missingView(view, R.id.home_recycler_view)
            val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.home_placeholder) as ComposeView?
                ?: throw missingView(view, R.id.home_placeholder)
            val promoView = ViewBindings.findChildViewById<View>(view, R.id.home_promo) as ComposeView?
                ?: throw missingView(view, R.id.home_promo)
            val infoView = ViewBindings.findChildViewById<View>(view, R.id.home_info) as ComposeView?
                ?: throw missingView(view, R.id.home_info)
            val statusView = ViewBindings.findChildViewById<View>(view, R.id.home_status) as ComposeView?
                ?: throw missingView(view, R.id.home_status)
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.home_toolbar) as ToolbarHomeComponent?
                ?: throw missingView(view, R.id.home_toolbar)
            val topBarView = ViewBindings.findChildViewById<View>(view, R.id.home_top_bar) as ComposeView?
                ?: throw missingView(view, R.id.home_top_bar)
            val composeBinding = HomeLayoutViews(
                view as CoordinatorLayout,
                toolbar,
                recyclerView,
                placeholderView,
                headerView,
                bannerView,
                statusView,
                promoView,
                alertView,
                infoView,
                appBar,
                topBarView
            )
            // binding is assigned before returning, so it is non-null from here until
            // onDestroyView.
            binding = composeBinding
            return composeBinding.root
        }
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Each required child is looked up by ID. If one is absent or is not the expected type,
        // the safe cast gives null and the elvis throws an exception naming the missing resource.
        val alertView = ViewBindings.findChildViewById<View>(view, R.id.home_alert) as ComposeView?
            ?: throw missingView(view, R.id.home_alert)
        val bannerView = ViewBindings.findChildViewById<View>(view, R.id.home_banner) as ComposeView?
            ?: throw missingView(view, R.id.home_banner)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.home_header) as ComposeView?
            ?: throw missingView(view, R.id.home_header)
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.home_recycler_view) as RecyclerView?
            ?: throw missingView(view, R.id.home_recycler_view)
        val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.home_placeholder) as ComposeView?
            ?: throw missingView(view, R.id.home_placeholder)
        val promoView = ViewBindings.findChildViewById<View>(view, R.id.home_promo) as ComposeView?
            ?: throw missingView(view, R.id.home_promo)
        val infoView = ViewBindings.findChildViewById<View>(view, R.id.home_info) as ComposeView?
            ?: throw missingView(view, R.id.home_info)
        val statusView = ViewBindings.findChildViewById<View>(view, R.id.home_status) as ComposeView?
            ?: throw missingView(view, R.id.home_status)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.home_toolbar) as ToolbarHomeComponent?
            ?: throw missingView(view, R.id.home_toolbar)
        // The plain layout passes null for the last two slots, the app bar and top bar, so any
        // reader of HomeLayoutViews must allow those two to be null. The root cast also expects
        // fragment_home's root to be a ConstraintLayout.
        val scBinding = HomeLayoutViews(
            view as ConstraintLayout,
            toolbar,
            recyclerView,
            placeholderView,
            headerView,
            bannerView,
            statusView,
            promoView,
            alertView,
            infoView,
            null,
            null
        )
        binding = scBinding
        return scBinding.root
    }

    /**
     * Returns the exception rather than throwing it, so each lookup can write it as throw
     * missingView(...) on the right of an elvis. getResourceName turns the int ID into a readable
     * name for the message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the fragment does not hold them
        // while it stays alive, such as on the back stack. Any binding!! that runs after this
        // point would throw.
        binding = null
    }
    override fun onPause() {
        super.onPause()
        // Each lifecycle callback sends a fixed event: pause sends HomeEventStop, and resume sends
        // HomeEventAbort.
        viewModel.onEvent(HomeEvent2.HomeEventStop)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(HomeEvent2.HomeEventAbort)
    }

    override fun onStart() {
        super.onStart()
        // On every start, these two events are sent in this order: HomeEventLogout first, then
        // HomeEventLoadMore.
        viewModel.onEvent(HomeEvent2.HomeEventLogout)
        viewModel.onEvent(HomeEvent2.HomeEventLoadMore)
    }

    internal lateinit var viewContainer: HomeScreenBinder
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window insets for the root view are handed to HomeInsetsListener, which receives this
        // fragment.
        ViewCompat.setOnApplyWindowInsetsListener(view, HomeInsetsListener(this))
        viewModel.onEvent(HomeEvent2.HomeEventStartTimer)
        // Ties the lifetime of each composition to the view tree's lifecycle owner. This way the
        // composed content is disposed with the fragment's view rather than the fragment itself.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        binding!!.placeholderView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomePlaceholder(this@HomeFragment) }
        }
        binding!!.bannerView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeBanner(this@HomeFragment) }
        }

        // viewContainer is recreated on every onViewCreated, and it must be assigned before the
        // state collector below reads viewContainer::onStateChanged. The binder's UI events go
        // straight to viewModel.onEvent.
        viewContainer = HomeScreenBinder(
            viewLifecycleOwner,
            binding!!,
            viewModel::onEvent
        )
        // the toolbar's address line opens the address book sheet (or, with no saved
        // address, the address search, which goes back to the tab shell once an address is saved).
        binding!!.toolbar.actionListener = { action ->
            if (action == com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction.SelectAddress) {
                // Only the SelectAddress action is handled here; any other toolbar action is
                // ignored.
                viewModel.onAddressLineClicked()
            }
        }
        // State collection is bound to the view lifecycle and stops in onDestroyView.
        viewLifecycleOwner.launchWhenStarted {
            // Every emitted home UI state is passed to the binder, which applies it to the views
            // in binding.
            viewModel.homeUiState.collect(viewContainer::onStateChanged)
        }
        // a guest's add with no address (or outside every area) shows the
        // missing-address sheet; its confirm opens the address search.
        viewLifecycleOwner.launchWhenStarted {
            // ShowAddressSelection is checked first and ends with an early return. The two error
            // events are mapped to a DeliveryAddressStatus, and any other event type falls to else
            // and is ignored.
            viewModel.events.collect { event ->
                if (event is HomeEvent.ShowAddressSelection) {
                    // The sheet's state is set from the event before show is called, so the sheet
                    // first appears with that state.
                    app.home.AddressSheetFactory(this@HomeFragment).invoke().apply { state.value = event.state }.show()
                    return@collect
                }
                val status = when (event) {
                    HomeEvent.NoAddressSelectedError -> app.checkout.missingaddress.DeliveryAddressStatus.NoAddress
                    HomeEvent.NotInDeliveryAreaError -> app.checkout.missingaddress.DeliveryAddressStatus.NotInDeliveryArea
                    else -> return@collect
                }
                // The dialog goes on the activity's support fragment manager, not this fragment's
                // child manager. Its lambda runs the navigation to address search, tagged with the
                // Home screen.
                app.checkout.missingaddress.MissingAddressDialogFragment(status, app.analytics.Screen.Home.instance) {
                    com.melvotec.consumer.commonsui.base.Route.AddressSearch(app.analytics.Screen.Home.instance).navigate(this@HomeFragment)
                }.showDialog(requireActivity().supportFragmentManager)
            }
        }
        viewLifecycleOwner.launchWhenStarted {
            // Each route the view model emits navigates itself, using this fragment as the
            // starting point.
            viewModel.routes.collect { it.navigate(this@HomeFragment) }
        }
    }

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this fragment, so it outlives the view and is shared across onCreateView and onViewCreated
     * calls.
     */
    val viewModel: HomeViewModel by viewModels()
    var binding: HomeLayoutViews? = null

    /**
     * No flag of the app chooses the layout with the app bar, so the plain layout is used.
     */
    val useComposeLayout = false

    fun onAddressAction(action: AddressAction) {
        // Maps each AddressAction to a HomeEvent2. NewAddress becomes NewState, SelectAddress
        // carries the address ID, and EditAddress carries the ID plus a 0 second argument.
        val event: HomeEvent2 = when (action) {
            is AddressAction.NewAddress -> NewState
            is AddressAction.SelectAddress -> Select(action.addressId)
            is AddressAction.EditAddress -> Edit(action.addressId, 0)
        }
        viewModel.onEvent(event)
    }
}
