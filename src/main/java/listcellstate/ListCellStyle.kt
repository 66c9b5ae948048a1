package listcellstate

/** Whether a list cell shows its body. */
enum class ListCellStyle {
    VISIBLE,
    GONE,
}
