/*
 * Toolbar model with an optional title and an optional right-button resource. The left and skip
 * flags are fixed for every instance, so equality in effect depends only on title and
 * rightButton1Res.
 */
package ui.toolbar

class ToolbarState(
    val title: String? = null,
    val rightButton1Res: Int? = null,
) {
    /**
     * Always true and not a constructor parameter, so every instance reports the left button as
     * visible.
     */
    val isLeftButtonVisible = true
    private val isSkipButtonVisible = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarState) return false

        if (title != other.title) return false
        if (isLeftButtonVisible != other.isLeftButtonVisible) return false
        if (isSkipButtonVisible != other.isSkipButtonVisible) return false
        if (rightButton1Res != other.rightButton1Res) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null title gives 0 through Kotlin's nullable hashCode extension,
        // so it does not throw.
        var result = title.hashCode()
        result = 31 * result + isLeftButtonVisible.hashCode()
        result = 31 * result + isSkipButtonVisible.hashCode()
        // A null resource adds 0, the same as resource id 0, so those two hash alike but still
        // differ in equals.
        result = 31 * result + (rightButton1Res ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToolbarState(" +
            "title=$title, " +
            "isLeftButtonVisible=$isLeftButtonVisible, " +
            "isSkipButtonVisible=$isSkipButtonVisible, " +
            "rightButton1Res=$rightButton1Res)"
    }
}
