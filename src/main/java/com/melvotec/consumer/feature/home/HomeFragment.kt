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
        // Setting arguments after the state is saved throws IllegalStateException, so the fallback
        // to the activity's intent extras only runs while that is still allowed and nothing was
        // passed in.
        if (arguments == null && !isStateSaved) {
            arguments = requireActivity().intent.extras
        }
        // Two layouts: the compose one adds an app bar inside a coordinator layout
        if (useComposeLayout) {
            // The compose variant also binds the app bar and top bar, which the other layout does
            // not have.
            val view = inflater.inflate(2131558576, container, false)
            val alertView = ViewBindings.findChildViewById<View>(view, 2131361874) as ComposeView?
                ?: throw missingView(view, 2131361874)
            val appBar = ViewBindings.findChildViewById<View>(view, 2131361896) as AppBarLayout?
                ?: throw missingView(view, 2131361896)
            val bannerView = ViewBindings.findChildViewById<View>(view, 2131362090) as ComposeView?
                ?: throw missingView(view, 2131362090)
            val headerView = ViewBindings.findChildViewById<View>(view, 2131362308) as ComposeView?
                ?: throw missingView(view, 2131362308)
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362439) as RecyclerView?
                ?: throw missingView(view, 2131362439)
            val placeholderView = ViewBindings.findChildViewById<View>(view, 2131362559) as ComposeView?
                ?: throw missingView(view, 2131362559)
            val promoView = ViewBindings.findChildViewById<View>(view, 2131362601) as ComposeView?
                ?: throw missingView(view, 2131362601)
            val infoView = ViewBindings.findChildViewById<View>(view, 2131362603) as ComposeView?
                ?: throw missingView(view, 2131362603)
            val statusView = ViewBindings.findChildViewById<View>(view, 2131362735) as ComposeView?
                ?: throw missingView(view, 2131362735)
            val toolbar = ViewBindings.findChildViewById<View>(view, 2131363057) as ToolbarHomeComponent?
                ?: throw missingView(view, 2131363057)
            val topBarView = ViewBindings.findChildViewById<View>(view, 2131363068) as ComposeView?
                ?: throw missingView(view, 2131363068)
            // The root cast requires this layout's root to be a CoordinatorLayout; any other root
            // throws ClassCastException here.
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
            binding = composeBinding
            return composeBinding.root
        }
        val view = inflater.inflate(2131558575, container, false)
        val alertView = ViewBindings.findChildViewById<View>(view, 2131361874) as ComposeView?
            ?: throw missingView(view, 2131361874)
        val bannerView = ViewBindings.findChildViewById<View>(view, 2131362090) as ComposeView?
            ?: throw missingView(view, 2131362090)
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362308) as ComposeView?
            ?: throw missingView(view, 2131362308)
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362439) as RecyclerView?
            ?: throw missingView(view, 2131362439)
        val placeholderView = ViewBindings.findChildViewById<View>(view, 2131362559) as ComposeView?
            ?: throw missingView(view, 2131362559)
        val promoView = ViewBindings.findChildViewById<View>(view, 2131362601) as ComposeView?
            ?: throw missingView(view, 2131362601)
        val infoView = ViewBindings.findChildViewById<View>(view, 2131362603) as ComposeView?
            ?: throw missingView(view, 2131362603)
        val statusView = ViewBindings.findChildViewById<View>(view, 2131362735) as ComposeView?
            ?: throw missingView(view, 2131362735)
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131363057) as ToolbarHomeComponent?
            ?: throw missingView(view, 2131363057)
        // The app bar and top bar are passed as null here, so code reading them from the binding
        // must handle null.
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
     * This returns the exception for the caller to throw. getResourceName itself throws
     * Resources.NotFoundException for an unknown ID.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to release the destroyed view
        // tree. After this, each binding!! throws until the next onCreateView.
        binding = null
    }
    override fun onPause() {
        super.onPause()
        viewModel.onEvent(HomeEvent2.HomeEventStop)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(HomeEvent2.HomeEventAbort)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEvent(HomeEvent2.HomeEventLogout)
        viewModel.onEvent(HomeEvent2.HomeEventLoadMore)
    }

    internal lateinit var viewContainer: HomeScreenBinder
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This reads the same lazy flag as onCreateView, so the insets listener always matches the
        // inflated layout.
        ViewCompat.setOnApplyWindowInsetsListener(view, HomeInsetsListener(this))
        viewModel.onEvent(HomeEvent2.HomeEventStartTimer)
        // Each composition is disposed when the view's lifecycle is destroyed, not the fragment's,
        // so it is rebuilt with each new view.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        binding!!.placeholderView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomePlaceholder(this@HomeFragment) }
        }
        binding!!.bannerView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeBanner(this@HomeFragment) }
        }

        // This is rebuilt on every view creation so it holds the current binding. Reading it
        // before onViewCreated throws UninitializedPropertyAccessException.
        viewContainer = HomeScreenBinder(
            viewLifecycleOwner,
            binding!!,
            viewModel::onEvent
        )
        // the toolbar's address line opens the address book sheet (or, with no saved
        // address, the address search, which goes back to the tab shell once an address is saved).
        binding!!.toolbar.actionListener = { action ->
            if (action == com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction.SelectAddress) {
                viewModel.onAddressLineClicked()
            }
        }
        // State collection is bound to the view lifecycle and stops in onDestroyView.
        viewLifecycleOwner.launchWhenStarted {
            viewModel.homeUiState.collect(viewContainer::onStateChanged)
        }
        // a guest's add with no address (or outside every area) shows the
        // missing-address sheet; its confirm opens the address search.
        viewLifecycleOwner.launchWhenStarted {
            viewModel.events.collect { event ->
                if (event is HomeEvent.ShowAddressSelection) {
                    app.home.AddressSheetFactory(this@HomeFragment).invoke().apply { state.value = event.state }.show()
                    return@collect
                }
                val status = when (event) {
                    HomeEvent.NoAddressSelectedError -> app.checkout.missingaddress.DeliveryAddressStatus.NoAddress
                    HomeEvent.NotInDeliveryAreaError -> app.checkout.missingaddress.DeliveryAddressStatus.NotInDeliveryArea
                    else -> return@collect
                }
                app.checkout.missingaddress.MissingAddressDialogFragment(status, app.analytics.Screen.Home.instance) {
                    com.melvotec.consumer.commonsui.base.Route.AddressSearch(app.analytics.Screen.Home.instance).navigate(this@HomeFragment)
                }.showDialog(requireActivity().supportFragmentManager)
            }
        }
        viewLifecycleOwner.launchWhenStarted {
            viewModel.routes.collect { it.navigate(this@HomeFragment) }
        }
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    val viewModel: HomeViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: HomeLayoutViews? = null

    /**
     * No flag of the app chooses the layout with the app bar, so the plain layout is used.
     */
    val useComposeLayout = false

    fun onAddressAction(action: AddressAction) {
        // This when has no else branch, so a new AddressAction subtype fails to compile here until
        // it is mapped.
        val event: HomeEvent2 = when (action) {
            is AddressAction.NewAddress -> NewState
            is AddressAction.SelectAddress -> Select(action.addressId)
            is AddressAction.EditAddress -> Edit(action.addressId, 0)
        }
        viewModel.onEvent(event)
    }
}
