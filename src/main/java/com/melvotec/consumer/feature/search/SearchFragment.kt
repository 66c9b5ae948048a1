package com.melvotec.consumer.feature.search

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import dispatch.TouchDispatcher.Dispatch
import app.ui.extensions.launchWhenStarted
import formatting.StringFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.category.layout.CategoryLayoutBinding
import app.preload.ImpressionScrollListener
import app.orderdetails.productlist.SliderProductTileAdapter
import app.search.CategoryClickHandler
import app.search.EventCollector
import app.search.HiltFragmentBase
import search.ImpressionHandler
import app.search.SearchErrorContent
import app.search.SearchFocusListener
import app.search.SearchScreenContent
import app.search.StateCollector
import app.search.ToolbarActionHandler
import app.snackbar.SnackbarHost
import touch.DispatchState
import touch.TouchInterceptor
import touch.touchInterceptors

class SearchFragment : HiltFragmentBase() {
    val viewModel by viewModels<SearchViewModel>()

    val componentLazy = lazy {
        SearchFocusListener(this)
    }

    val toolbarLazy = lazy {
        ToolbarActionHandler(this)
    }

    var binding: CategoryLayoutBinding? = null

    // Hides the search keyboard when a touch lands outside the search toolbar.
    val outsideTouchListener = object : TouchInterceptor {
        override fun intercept(motionEvent: MotionEvent, dispatch: Dispatch): DispatchState {
            // The interceptor is only registered between onResume and onPause, so the binding is
            // set whenever this runs.
            binding!!.apply {
                toolbarSearch.let {
                    val outRect = Rect()
                    val location = IntArray(2)
                    it.getDrawingRect(outRect)
                    it.getLocationOnScreen(location)
                    // The drawing rect is in the view's own coordinates, so it is shifted by the
                    // on-screen location before the touch test.
                    outRect.offset(location[0], location[1])
                    if (!outRect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                        toolbarSearch.hideKeyboard()
                    }
                }
            }
            // The event is always passed on, so hiding the keyboard never consumes the touch.
            return dispatch.invoke(motionEvent) as DispatchState
        }
    }

    @Inject
    lateinit var productImpressionCandidateCapturer: ImpressionScrollListener

    @Inject
    lateinit var analyticsTracker: SnackbarHost

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after the view is gone; every binding!! access after this
        // throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.onEvent(SearchEvent.OnPause)
        // Undoes the registrations made in onResume, so the window-level interceptor never
        // outlives the resumed state.
        binding!!.toolbarSearch.binding.searchInput.setOnFocusChangeListener(null)
        touchInterceptors(requireActivity().window).remove(outsideTouchListener)
    }

    override fun onResume() {
        super.onResume()
        // Added on each resume and removed on each pause, so one registration exists while
        // resumed.
        touchInterceptors(requireActivity().window).add(outsideTouchListener)
        binding!!.toolbarSearch.setOnFocusChangedListener(SearchFocusListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.r0(view, StringFormatter())
        SliderProductTileAdapter(
            viewLifecycleOwner,
            productImpressionCandidateCapturer,
            null,
            ImpressionHandler(this, 0)
        )

        binding!!.headerComposeView.apply {
            // The composition is disposed with the view tree's lifecycle, so it does not outlive
            // the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchScreenContent(viewModel)
            }
        }

        binding!!.toolbarSearch.setActionListener(ToolbarActionHandler(this))

        binding!!.promoComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchErrorContent(viewModel)
            }
        }

        binding!!.categoryView.setActionListener(CategoryClickHandler(this))

        launchWhenStarted { viewModel.state.collect(StateCollector(this)) }

        launchWhenStarted { viewModel.event.collect(EventCollector(this)) }

        launchWhenStarted {
            viewModel.feeNotifications.collect { feeNotification ->
                viewModel.onEvent(SearchEvent.FeeAlertReceived(feeNotification))
            }
        }

        // Sends the focus state and query once after setup; a missing toolbar state gives an empty
        // query.
        viewModel.onEvent(
            SearchEvent.SearchBarFocusChanged(
                focused = binding!!.toolbarSearch.binding.searchInput.isFocused,
                query = binding!!.toolbarSearch.state?.query.orEmpty()
            )
        )
    }

    /**
     * The binding may already be null here, in which case the query falls back to empty.
     */
    fun CoroutineScope.reportFocusState(
        focused: Boolean,
    ) {
        viewModel.onEvent(
            SearchEvent.SearchBarFocusChanged(
                focused = focused,
                query = binding?.toolbarSearch?.state?.query.orEmpty()
            )
        )
    }
}
