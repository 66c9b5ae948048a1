/*
 * An activity that shows categories in one RecyclerView as either a list or a grid, chosen by an
 * int intent extra. onCreate inflates the binding, wires the toolbar, configures the recycler view
 * for the chosen layout and then hands view model state to CategoryListStateRenderer and effects
 * to CategoryListEffectHandler. Back presses are also reported to the view model.
 */
package com.melvotec.consumer.feature.categorylist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pickery.app.R
import kr.LayoutType
import ui2.BaseActivity
import kw.CategoryListEffectHandler
import lw.CategoryGridAdapter
import lw.CategoryListAdapter
import mw.ActivityCategoryListBinding
import nr.RecyclerViewDividers
import nr.SpacingItemDecoration
import nr.observeEffects
import nr.observeState

class CategoryListActivity : BaseActivity() {

    private val viewModel: CategoryListViewModel by viewModels()

    /**
     * The extra is an ordinal into LayoutType.values(), so it must lie in that array's range;
     * without the extra, DEFAULT_INDEX 0 selects the first constant.
     */
    private val layoutType: LayoutType by lazy {
        val index = intent.getIntExtra("KEY_TYPE", DEFAULT_INDEX)
        LayoutType.values()[index]
    }

    /**
     * Lazy, so only the adapter for the chosen layout is ever built.
     */
    private val listAdapter: CategoryListAdapter by lazy {
        CategoryListAdapter(ListItemListener(this))
    }

    private val gridAdapter: CategoryGridAdapter by lazy {
        CategoryGridAdapter(GridItemListener(this))
    }

    private lateinit var binding: ActivityCategoryListBinding

    override fun onBackPressed() {
        // The default back handling runs first; the BackPressed event is dispatched after it.
        super.onBackPressed()
        viewModel.dispatch(CategoryListEvent.BackPressed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            actionListener = ToolbarListener(this@CategoryListActivity)
        }

        // Any LayoutType other than List or Grid leaves the recycler view with no adapter or
        // layout manager.
        when (layoutType) {
            LayoutType.List -> binding.recyclerview.apply {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context)
                RecyclerViewDividers.addDivider(this, R.drawable.divider_category_list)
            }
            LayoutType.Grid -> binding.recyclerview.apply {
                adapter = gridAdapter
                // A span count of 1 lays the grid out in a single column.
                layoutManager = GridLayoutManager(context, 1)
                addItemDecoration(
                    SpacingItemDecoration(this@apply, R.dimen.spacing_s)
                )
            }
            else -> {
                // Do nothing
            }
        }

        // Observation starts only after the toolbar and recycler view are configured above.
        viewModel.observeState(this, CategoryListStateRenderer(this))
        viewModel.observeEffects(this, CategoryListEffectHandler(this))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
