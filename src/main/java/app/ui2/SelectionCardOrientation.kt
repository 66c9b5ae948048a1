package app.ui2

/** How a selection card lays out its icon and texts: stacked (Vertical) or side by side. */
enum class SelectionCardOrientation {
    Vertical,
    Horizontal,
}
