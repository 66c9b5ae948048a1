/*
 * Shows the home feed's sections in a RecyclerView, with ListAdapter and HomeItemDiffCallback
 * deciding what changed between submitted lists. getItemViewType maps each Section subtype to an
 * int, and onCreateViewHolder builds a holder for that int. onBindViewHolder then casts the holder
 * back to the class made for the item's type and fills it. Compose sections get new content
 * through setContent, the categories, feedback and promotion sections update views directly, and
 * swimlanes go through bind(). The ints in the two mappings must stay in step, or binding fails
 * with a ClassCastException.
 */
package home.events

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryComponentState
import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.ActionViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.ComposeActionViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.ComposeItemViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.FeedbackViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.PromotionViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

/**
 * Adapts different view types of the items of the feed
 */
class HomeFeedAdapter(
    val lifecycleOwner: LifecycleOwner,
    val listener: (HomeAction) -> Unit,
) : ListAdapter<Section, RecyclerView.ViewHolder>(HomeItemDiffCallback()), DefaultLifecycleObserver {

    init {
        // Registers the adapter with the owner's lifecycle when it is built; no
        // DefaultLifecycleObserver callback is overridden here, so the library's empty defaults
        // run.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Empty and product group swimlanes share one view type
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is Section.Swimlane.EnhancedSwimlane -> 3
        is Section.Swimlane.PreviewSwimlane -> 5
        is Section.Swimlane.ProductGroupSwimlane -> 6
        is Section.CategoriesSection -> 0
        is Section.StorySection -> 8
        is Section.FeedbackSection -> 4
        is Section.DeepLinkMarketingBannerSlider -> 2
        is Section.Swimlane.EmptySwimlane -> 6
        is Section.CollectionSliderSection -> 1
        is Section.PromotionsSection -> 7
        is Section.SubscriptionSection -> 9
    }

    // returns the view holder for the given view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Type 5 is the preview swimlane, whose bind receives the hero tile title as its heading.
        5 -> ProductGroupViewHolder2(parent, listener, lifecycleOwner)

        // Type 0, categories: the holder exposes the component that onBindViewHolder renders into.
        0 -> CategoryViewHolder(parent, listener)

        // Enhanced and preview swimlanes show their title and products like product groups.
        3 -> ProductGroupViewHolder2(parent, listener, lifecycleOwner)

        // Type 6 serves both empty and product group swimlanes, so this one holder class binds
        // both, with nulls for the empty case.
        6 -> ProductGroupViewHolder2(parent, listener, lifecycleOwner)
        8 -> ActionViewHolder(parent, listener)
        // Type 2, the deep-link banner slider, gets a holder whose composeView receives the banner
        // content.
        2 -> CategoryViewHolder2(parent, listener)
        4 -> FeedbackViewHolder(parent, listener)
        // Type 1, the collection slider, is drawn entirely in Compose.
        1 -> ComposeItemViewHolder(parent, listener)

        7 -> PromotionViewHolder(parent, listener)
        // Type 9, subscription, is also Compose-based; its composition strategy is set at bind
        // time.
        9 -> ComposeActionViewHolder(parent, listener)

        else -> error("Unknown view type: $viewType")
    }

    /**
     * Each branch casts holder to the class that onCreateViewHolder builds for the same item's
     * view type; the casts hold only while the two mappings agree.
     */
    @Suppress("MagicNumber")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = this.getItem(position)) {
            is Section.CategoriesSection -> (holder as CategoryViewHolder).component.render(CategoryComponentState(item.title, item.layoutKind, item.list))
            is Section.DeepLinkMarketingBannerSlider -> {
                val composeView = (holder as CategoryViewHolder2).binding.composeView
                // setContent replaces any composition left from an earlier bind, so a recycled
                // holder shows only the current banners.
                composeView.setContent {
                    CategoryListContent(holder, item)
                }
            }
            is Section.StorySection -> (holder as ActionViewHolder).binding.composeView.setContent {
                StoryContent(holder, item)
            }
            is Section.CollectionSliderSection -> (holder as ComposeItemViewHolder).binding.composeView.setContent {
                ProductGroupContent(holder, item)
            }
            is Section.SubscriptionSection -> {
                (holder as ComposeActionViewHolder).binding.composeView.apply {
                    holder.bindingAdapterPosition
                    // The composition is disposed when the view tree's lifecycle owner is
                    // destroyed, not when the view detaches, so scrolling off screen does not tear
                    // it down.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                    )

                    setContent {
                        SubscriptionContent(item, holder)
                    }
                }
            }
            is Section.FeedbackSection -> {
                (holder as FeedbackViewHolder).feedbackComponent.let { component ->
                    val binding = component.binding
                    // The stored state is the last section applied, so rebinding an equal section
                    // leaves the views untouched.
                    if (component.state != item) {
                        component.state = item
                        // A null title or subtitle leaves whatever text the view already shows.
                        item.title?.let { binding.title.text = it }
                        item.subtitle?.let { binding.subtitle.text = it }
                        val callToAction = item.callToActionState
                        callToAction?.title?.let { binding.button.text = it }
                        // With no call to action the button is hidden; a call to action with a
                        // null title shows the button with its existing text.
                        binding.button.visibility = if (callToAction == null) View.GONE else View.VISIBLE
                    }
                }
            }
            is Section.Swimlane.EmptySwimlane -> {
                (holder as ProductGroupViewHolder2).bind(null, null)
            }
            is Section.Swimlane.EnhancedSwimlane -> {
                (holder as ProductGroupViewHolder2).bind(item.state.headingState.title, item.swimlaneItems)
            }
            is Section.Swimlane.PreviewSwimlane -> {
                (holder as ProductGroupViewHolder2).bind(item.state.heroTile?.title, item.swimlaneItems)
            }
            is Section.Swimlane.ProductGroupSwimlane -> {
                (holder as ProductGroupViewHolder2).bind(item.productGroupState.title, item.items)
            }
            is Section.PromotionsSection -> {
                (holder as PromotionViewHolder).let {
                    // The component keeps the last applied section, and equality with it decides
                    // whether anything is resubmitted.
                    if (it.promotionComponent.state != item) {
                        it.promotionComponent.state = item
                        // Only when the state changes is the inner list replaced.
                        it.promotionComponent.adapter.submitList(item.list)
                    }
                }
            }
        }
    }
}
