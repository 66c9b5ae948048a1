package app.flow

/** The way a pager of vouchers was scrolled. */
enum class PageDirection { NEXT, BACK }
