package app.category.detail

/**
 * What the category detail screen tells its view model: its loads, pause and resume, product tile
 * events and impressions, sub-category clicks and grid toggles, the back and scroll-to-top
 * buttons, and an acknowledged quantity alert.
 */
sealed interface CategoryDetailEvent
