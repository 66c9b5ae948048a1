package home.events

import C0.o0_2
import android.graphics.Color
import bannerui.BannerSliderKt
import app.banner2.BannerSliderState
import app.banner2.BannerState
import com.melvotec.consumer.feature.home.Section
import h0.S1_2
import h0.q_2
import immutable.ImmutableLists
import kotlin.jvm.internal.Ref
import app.agecheck.AppColors

/**
 * Compose content of a banner slider section.
 */
class CategoryListContent(
    val holder: CategoryViewHolder2,
    val section: Section.DeepLinkMarketingBannerSlider,
    val lastIndex: Ref.IntRef
) : (q_2, Int) -> Unit {
    /**
     * The compose function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: q_2, changed: Int) {
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            val holder = this.holder
            val state = S1_2.g(holder.actionListener, composer)
            val section = this.section
            // A null title or subtitle color falls back to AppColors.textDefault. A color string
            // that Color.parseColor cannot read throws.
            val items = section.banners.map { banner ->
                BannerState(
                    banner.bannerId,
                    banner.trackingId,
                    banner.title,
                    banner.titleColor?.let { o0_2.b(Color.parseColor(it)) } ?: AppColors.textDefault,
                    banner.subtitle,
                    banner.subtitleColor?.let { o0_2.b(Color.parseColor(it)) } ?: AppColors.textDefault,
                    banner.thumbnailImageUrl,
                    banner.videoUrl,
                    banner.button,
                )
            }

            val banners = ImmutableLists.toImmutableList(items)
            val sliderState = BannerSliderState(banners)
            // Both callbacks are remembered and only rebuilt when their inputs change.
            val pageChanged = composer.M(banners) or composer.M(state) or composer.A(section)
            var onPage = composer.y()
            val empty = q_2.a_2.a
            if (pageChanged || onPage === empty) {
                onPage = BannerPageCallback(banners, section, state)
                composer.r(onPage)
            }
            // The listener is built on every pass, but lastIndex outlives the passes, so each
            // direction is compared against the previous page index.
            val scrollListener = ScrollDirectionListener(lastIndex, holder)
            // The item callback captures holder rather than state, so it is keyed on banners,
            // section and holder.
            val itemChanged = composer.M(banners) or composer.A(section) or composer.A(holder)
            var onItem = composer.y()
            if (itemChanged || onItem === empty) {
                onItem = BannerItemCallback(banners, section, holder)
                composer.r(onItem)
            }
            BannerSliderKt.showBannerSlider(
                sliderState,
                onPage as (Any?, Any?) -> Unit,
                scrollListener,
                onItem as (Any?, Any?, Any?) -> Unit,
                null,
                composer,
                0
            )
        } else {
            composer.F()
        }
    }
}
