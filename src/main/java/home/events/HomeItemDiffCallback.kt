/*
 * Tells the ListAdapter's diff which feed sections are the same entry and whether their contents
 * changed. For most section types, identity is the comma-joined string of the keys of its items
 * (skus, slugs, keys, deeplinks or ids). Pairs of other or mismatched types fall back to full
 * equality. Contents are compared by equality, and a changed section is handed back whole as the
 * payload.
 */
package home.events

import androidx.recyclerview.widget.DiffUtil
import com.melvotec.consumer.feature.home.Section

class HomeItemDiffCallback : DiffUtil.ItemCallback<Section>() {
    override fun areItemsTheSame(oldItem: Section, newItem: Section) = when {
        oldItem is Section.Swimlane.PreviewSwimlane && newItem is Section.Swimlane.PreviewSwimlane -> {
            // For example, old skus [a, b] and new [a, b] both join to "a, b", so the swimlane
            // counts as the same item even if its title changed; [b, a] joins differently and
            // counts as a new item.
            oldItem.swimlaneItems.joinToString { it.sku } == newItem.swimlaneItems.joinToString { it.sku }
        }
        oldItem is Section.Swimlane.EmptySwimlane && newItem is Section.Swimlane.EmptySwimlane -> {
            // The empty swimlane is iterated itself, so its own elements supply the skus.
            oldItem.joinToString { it.sku } == newItem.joinToString { it.sku }
        }
        oldItem is Section.Swimlane.EnhancedSwimlane && newItem is Section.Swimlane.EnhancedSwimlane -> {
            oldItem.swimlaneItems.joinToString { it.sku } == newItem.swimlaneItems.joinToString { it.sku }
        }
        oldItem is Section.Swimlane.ProductGroupSwimlane && newItem is Section.Swimlane.ProductGroupSwimlane -> {
            oldItem.items.joinToString { it.sku } == newItem.items.joinToString { it.sku }
        }
        oldItem is Section.CollectionSliderSection && newItem is Section.CollectionSliderSection -> {
            // Sliders are matched by their collections, which the feed carries untyped.
            oldItem.collections.joinToString { it.toString() } == newItem.collections.joinToString { it.toString() }
        }
        oldItem is Section.StorySection && newItem is Section.StorySection -> {
            // Story sections match when their slugs appear in the same order.
            oldItem.stories.joinToString { it.slug } == newItem.stories.joinToString { it.slug }
        }
        oldItem is Section.CategoriesSection && newItem is Section.CategoriesSection -> {
            oldItem.list.joinToString { it.key() } == newItem.list.joinToString { it.key() }
        }
        oldItem is Section.DeepLinkMarketingBannerSlider && newItem is Section.DeepLinkMarketingBannerSlider -> {
            // Banner sliders match on their deeplinks in order; an empty banner list matches any
            // other empty one.
            oldItem.banners.joinToString { it.deeplink } == newItem.banners.joinToString { it.deeplink }
        }
        oldItem is Section.PromotionsSection && newItem is Section.PromotionsSection -> {
            oldItem.list.joinToString { it.id } == newItem.list.joinToString { it.id }
        }
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
        // A section judged the same item but unequal here is rebound, and the payload below comes
        // with it.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Section, newItem: Section): Any? {
        // A non-null payload lets RecyclerView's default item animator update the existing holder
        // in place instead of cross-fading a new one.
        return if (oldItem != newItem) {
            newItem
        } else {
            null
        }
    }
}
