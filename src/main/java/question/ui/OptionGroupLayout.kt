package question.ui

/** How a group's options are laid out: full-width rows or a grid of two per row. */
enum class OptionGroupLayout { LIST, GRID }
