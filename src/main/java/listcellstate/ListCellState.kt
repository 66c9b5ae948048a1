package listcellstate

/** What a list cell shows: its title, its body, and whether the body is shown. */
data class ListCellState(
    val title: String,
    val body: String,
    val style: ListCellStyle,
)
