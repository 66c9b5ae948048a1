package com.melvotec.consumer.feature.home

import app.addressbook.AddressAction
import app.analytics2.FlagProvider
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ui.attach.PositionInfo
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent
import com.google.android.material.appbar.AppBarLayout
import common.StringFormatter
import app.di2.AppComponent
import app.ui.extensions.collectRoutes
import app.ui.extensions.launchWhenStarted
import app.ui.extensions.observeAlerts
import app.ui.extensions.observeStates
import home.BannerInitializer
import app.home.BundleResultListener
import app.home.Edit
import app.home.FlowResultCallback
import home.HeaderInitializer
import home.HomeAlert
import app.home.HomeAlertHandler
import home.HomeBanner
import home.HomeHeader
import home.HomeInfo
import app.home.HomeInsetsListener
import app.home.HomeLayoutViews
import home.HomePlaceholder
import home.HomePromo
import app.home.HomeResultListener
import home.HomeStatus
import app.home.InjectedFragment
import home.LayoutFlagInitializer
import app.home.NewState
import home.ProductEventWrapper
import home.PromoInitializer
import app.home.ResultCodeCallback
import home.SearchContent
import app.home.Select
import home.SendEventTask
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.RouteToDestinationMapper
import preferences.domain.PreferencesTranslationsProvider
import provider.LazyProvider
import app.rating.RatingPrompter
import app.snackbar.SnackbarHost
import views.ViewLookup

/**
 * HomeFragment is responsible for rendering the UI of Home.
 * View initializing, compose content and view container assignments are being done in the [onViewCreated].
 * It is also responsible for translating lifecycle and user interactions to [HomeViewModel] events.
 */
class HomeFragment : InjectedFragment() {

    @Inject
    lateinit var analyticsTracker: RouteToDestinationMapper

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
            val alertView = ViewLookup.find(2131361874, view) as ComposeView?
                ?: throw missingView(view, 2131361874)
            val appBar = ViewLookup.find(2131361896, view) as AppBarLayout?
                ?: throw missingView(view, 2131361896)
            val bannerView = ViewLookup.find(2131362090, view) as ComposeView?
                ?: throw missingView(view, 2131362090)
            val headerView = ViewLookup.find(2131362308, view) as ComposeView?
                ?: throw missingView(view, 2131362308)
            val recyclerView = ViewLookup.find(2131362439, view) as RecyclerView?
                ?: throw missingView(view, 2131362439)
            val placeholderView = ViewLookup.find(2131362559, view) as ComposeView?
                ?: throw missingView(view, 2131362559)
            val promoView = ViewLookup.find(2131362601, view) as ComposeView?
                ?: throw missingView(view, 2131362601)
            val infoView = ViewLookup.find(2131362603, view) as ComposeView?
                ?: throw missingView(view, 2131362603)
            val statusView = ViewLookup.find(2131362735, view) as ComposeView?
                ?: throw missingView(view, 2131362735)
            val toolbar = ViewLookup.find(2131363057, view) as ToolbarHomeComponent?
                ?: throw missingView(view, 2131363057)
            val topBarView = ViewLookup.find(2131363068, view) as ComposeView?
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
        val alertView = ViewLookup.find(2131361874, view) as ComposeView?
            ?: throw missingView(view, 2131361874)
        val bannerView = ViewLookup.find(2131362090, view) as ComposeView?
            ?: throw missingView(view, 2131362090)
        val headerView = ViewLookup.find(2131362308, view) as ComposeView?
            ?: throw missingView(view, 2131362308)
        val recyclerView = ViewLookup.find(2131362439, view) as RecyclerView?
            ?: throw missingView(view, 2131362439)
        val placeholderView = ViewLookup.find(2131362559, view) as ComposeView?
            ?: throw missingView(view, 2131362559)
        val promoView = ViewLookup.find(2131362601, view) as ComposeView?
            ?: throw missingView(view, 2131362601)
        val infoView = ViewLookup.find(2131362603, view) as ComposeView?
            ?: throw missingView(view, 2131362603)
        val statusView = ViewLookup.find(2131362735, view) as ComposeView?
            ?: throw missingView(view, 2131362735)
        val toolbar = ViewLookup.find(2131363057, view) as ToolbarHomeComponent?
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

    @Inject lateinit var experimentsProvider: SnackbarHost
    @Inject lateinit var navigator: PreferencesTranslationsProvider
    @Inject lateinit var resourceProvider: FlagProvider
    @Inject lateinit var deliveryProvider: LazyProvider<RatingPrompter>
    @Inject lateinit var impressionCapturerProvider: AppComponent.ProvisionSwitch

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to release the destroyed view
        // tree. After this, each binding!! throws until the next onCreateView.
        binding = null
    }
    /**
     * Launchers must be registered before the fragment is created; property initialisers meet
     * that, while registering later throws IllegalStateException.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FlowResultCallback(this)
    )
    val addressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCodeCallback(this)
    )

    override fun onPause() {
        super.onPause()
        viewModel.onEvent(HomeUIEvent.HomeEventStop)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(HomeUIEvent.HomeEventAbort)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEvent(HomeUIEvent.HomeEventLogout)
        viewModel.onEvent(HomeUIEvent.HomeEventLoadMore)
    }

    lateinit var viewContainer: HomeScreenBinder
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This reads the same lazy flag as onCreateView, so the insets listener always matches the
        // inflated layout.
        if (useComposeLayout) {
            ViewCompat.setOnApplyWindowInsetsListener(view, HomeInsetsListener(this))
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(view, StringFormatter())
        }
        viewModel.onEvent(HomeUIEvent.HomeEventStartTimer)
        // Each composition is disposed when the view's lifecycle is destroyed, not the fragment's,
        // so it is rebuilt with each new view.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        binding!!.placeholderView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomePlaceholder() }
        }
        binding!!.headerView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeHeader(this@HomeFragment) }
        }
        binding!!.alertView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeAlert(this@HomeFragment) }
        }
        binding!!.bannerView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeBanner(this@HomeFragment) }
        }
        binding!!.infoView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeInfo(this@HomeFragment) }
        }
        binding!!.statusView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomeStatus(this@HomeFragment) }
        }
        binding!!.promoView.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { HomePromo(this@HomeFragment) }
        }
        launchWhenStarted(SearchContent(this))

        // This is rebuilt on every view creation so it holds the current binding. Reading it
        // before onViewCreated throws UninitializedPropertyAccessException.
        viewContainer = HomeScreenBinder(
            viewLifecycleOwner,
            binding!!,
            impressionCapturerProvider,
            viewModel::onEvent
        )
        // State and route collection is bound to the view lifecycle and stops in onDestroyView.
        viewModel.observeStates(viewLifecycleOwner, viewContainer::onStateChanged)
        viewModel.collectRoutes(viewLifecycleOwner, ProductEventWrapper(this))
        viewModel.observeAlerts(this, HomeAlertHandler(this))
        // Each fee alert is forwarded as an event, only while the fragment is at least started.
        launchWhenStarted {
            viewModel.feeAlerts.collect {
                viewModel.onEvent(HomeUIEvent.HomeEventFeeBanner(it))
            }
        }
        // The key must match the one the child fragment uses when it sets its result. Registering
        // again for the same key replaces the earlier listener, so view recreation does not stack
        // listeners.
        childFragmentManager.setFragmentResultListener(
            "ScheduledDeliveryAlertFragment",
            this,
            HomeResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "PreferencesReminderAlertFragment",
            this,
            BundleResultListener(this)
        )
    }

    fun sendEvent(event: String) {
        // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(block = SendEventTask(this, event))
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    val viewModel: HomeViewModel by viewModels()
    private var bottomSheetHost: PositionInfo? = null
    val showHeader by lazy(
        HeaderInitializer(this)
    )
    val showPromo by lazy(
        PromoInitializer(this, 0)
    )
    val showBanner by lazy(
        BannerInitializer(this, 0)
    )
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: HomeLayoutViews? = null

    /**
     * Computed once on first read in onCreateView and then fixed for the fragment's lifetime.
     */
    val useComposeLayout by lazy(
        LayoutFlagInitializer(this, 0)
    )

    fun onAddressAction(action: AddressAction) {
        // This when has no else branch, so a new AddressAction subtype fails to compile here until
        // it is mapped.
        val event: HomeUIEvent = when (action) {
            is AddressAction.New -> NewState
            is AddressAction.Select -> Select(action.address)
            is AddressAction.Edit -> Edit(action.address, action.source)
        }
        viewModel.onEvent(event)
    }
}
