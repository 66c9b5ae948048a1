package home.events

import catalog.Component

class CategoryIdSelector : (Any) -> Any {
    /**
     * Returns the id of the given banner slider item.
     */
    override fun invoke(p1: Any): Any {
        // Any other input type throws ClassCastException. Only the banner id is returned.
        val item: Component.BannerSlider.BannerSliderItem = p1 as Component.BannerSlider.BannerSliderItem
        return item.bannerId
    }
}
