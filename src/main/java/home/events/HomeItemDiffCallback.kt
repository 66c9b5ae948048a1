package home.events

import androidx.recyclerview.widget.DiffUtil
import com.melvotec.consumer.feature.home.Section

/**
 * Identity of a section is the ordered, comma-joined key list of its children, so the same keys in
 * a new order count as a different item.
 */
class HomeItemDiffCallback : DiffUtil.ItemCallback<Section>() {
    override fun areItemsTheSame(oldItem: Section, newItem: Section) = when {
        oldItem is Section.Swimlane.PreviewSwimlane && newItem is Section.Swimlane.PreviewSwimlane -> {
            // Two preview swimlanes with empty item lists join to equal strings and count as the
            // same item.
            oldItem.swimlaneItems.joinToString { it.id } == newItem.swimlaneItems.joinToString { it.id }
        }
        oldItem is Section.Swimlane.EmptySwimlane && newItem is Section.Swimlane.EmptySwimlane -> {
            oldItem.swimlaneItems.joinToString { it.id } == newItem.swimlaneItems.joinToString { it.id }
        }
        oldItem is Section.Swimlane.EnhancedSwimlane && newItem is Section.Swimlane.EnhancedSwimlane -> {
            oldItem.swimlaneItems.joinToString { it.id } == newItem.swimlaneItems.joinToString { it.id }
        }
        oldItem is Section.Swimlane.ProductGroupSwimlane && newItem is Section.Swimlane.ProductGroupSwimlane -> {
            oldItem.swimlaneItems.joinToString { it.id } == newItem.swimlaneItems.joinToString { it.id }
        }
        oldItem is Section.CollectionSliderSection && newItem is Section.CollectionSliderSection -> {
            // Sliders are matched by child titles, so children sharing titles count as the same
            // item.
            oldItem.collectionSliderItems.joinToString { it.title } == newItem.collectionSliderItems.joinToString { it.title }
        }
        oldItem is Section.StorySection && newItem is Section.StorySection -> {
            oldItem.stories.joinToString { it.storyId } == newItem.stories.joinToString { it.storyId }
        }
        oldItem is Section.CategoriesSection && newItem is Section.CategoriesSection -> {
            oldItem.categories.joinToString { it.categoryId } == newItem.categories.joinToString { it.categoryId }
        }
        oldItem is Section.DeepLinkMarketingBannerSlider && newItem is Section.DeepLinkMarketingBannerSlider -> {
            oldItem.deepLinkMarketingBannerSliderItems.joinToString { it.deeplink } == newItem.deepLinkMarketingBannerSliderItems.joinToString { it.deeplink }
        }
        oldItem is Section.PromotionsSection && newItem is Section.PromotionsSection -> {
            oldItem.promotionsLibrary.joinToString { it.id } == newItem.promotionsLibrary.joinToString { it.id }
        }
        else -> oldItem == newItem
    }

    /**
     * Any field change in the section triggers a rebind of the existing holder.
     */
    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil only asks for a payload when the items match and the contents differ, so this hands
     * back the new section. Binding still reads from getItem, not the payload.
     */
    override fun getChangePayload(oldItem: Section, newItem: Section): Any? {
        return if (oldItem != newItem) {
            newItem
        } else {
            null
        }
    }
}
