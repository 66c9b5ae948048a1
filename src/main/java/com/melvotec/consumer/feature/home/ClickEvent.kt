/*
 * Home event for a slide click, carrying the clicked slug and the slugs of all slides.
 */
package com.melvotec.consumer.feature.home

data class ClickEvent(
    val adDecisionId: String?,
    val title: String,
    val position: Int,
    val listPosition: Int,
    val slug: String,
    val slideSlugs: List<String>,
    val isFullyViewed: Boolean
) : HomeEvent {
    /**
     * Only adDecisionId may be null; every other field is required and is printed under the Click
     * label.
     */
    override fun toString(): String {
        return "Click(adDecisionId=$adDecisionId, title=$title, position=$position, listPosition=$listPosition, slug=$slug, slideSlugs=$slideSlugs, isFullyViewed=$isFullyViewed)"
    }
}
