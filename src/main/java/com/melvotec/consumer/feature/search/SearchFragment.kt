/*
 * Shows search inside a category layout, with Compose header and error content and a toolbar
 * search field. Focus changes, pauses and fee notifications become SearchEvent values sent to
 * SearchViewModel through onEvent. The binding exists only between onCreateView and onDestroyView,
 * so every binding!! call must run in that window.
 */
package com.melvotec.consumer.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.extensions.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.category.layout.CategoryLayoutBinding
import app.search.CategoryClickHandler
import app.search.EventCollector
import app.search.HiltFragmentBase
import app.search.SearchErrorContent
import app.search.SearchFocusListener
import app.search.SearchScreenContent
import app.search.StateCollector
import app.search.ToolbarActionHandler
import app.snackbar.SnackbarHost

class SearchFragment : HiltFragmentBase() {
    internal val viewModel by viewModels<SearchViewModel>()

    val componentLazy = lazy {
        SearchFocusListener(this)
    }

    val toolbarLazy = lazy {
        ToolbarActionHandler(this)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    var binding: CategoryLayoutBinding? = null

    @Inject
    lateinit var flinkSnackbarHost: SnackbarHost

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
        // Drops the view hierarchy while the fragment instance itself may live on.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.onEvent(SearchEvent.OnPause)
        // Undoes the registration made in onResume.
        binding!!.toolbarSearch.binding.textField.setOnFocusChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        // A new SearchFocusListener is created on each resume.
        binding!!.toolbarSearch.setOnFocusChangedListener(SearchFocusListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.headerComposeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchScreenContent(this@SearchFragment)
            }
        }

        binding!!.toolbarSearch.actionListener = ToolbarActionHandler(this)

        binding!!.promoComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchErrorContent(this@SearchFragment)
            }
        }

        binding!!.categoryView.actionListener = CategoryClickHandler(this)

        viewLifecycleOwner.launchWhenStarted { StateCollector(this).collect() }

        viewLifecycleOwner.launchWhenStarted { EventCollector(this).collect() }

        // Sends each fee notification back into the view model as an event, so it takes the same
        // onEvent path as user actions.
        viewLifecycleOwner.launchWhenStarted {
            viewModel.feeNotifications.collect { feeNotification ->
                viewModel.onEvent(SearchEvent.FeeAlertReceived(feeNotification))
            }
        }

        // Reports the current focus state once, so the view model starts in step with the toolbar;
        // a missing query becomes an empty string.
        viewModel.onEvent(
            SearchEvent.SearchBarFocusChanged(
                isFocused = binding!!.toolbarSearch.binding.textField.isFocused,
                text = binding!!.toolbarSearch.state?.query.orEmpty()
            )
        )
    }

    /**
     * Uses safe calls on binding, unlike the lifecycle methods, so a report after onDestroyView
     * sends an empty query instead of throwing.
     */
    fun CoroutineScope.reportFocusState(
        focused: Boolean,
    ) {
        viewModel.onEvent(
            SearchEvent.SearchBarFocusChanged(
                isFocused = focused,
                text = binding?.toolbarSearch?.state?.query.orEmpty()
            )
        )
    }
}
