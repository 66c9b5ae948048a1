package app.ui2

/**
 * A dismissible message banner: its title and subtitle, an image resource and the kind of action
 * button it carries.
 */
data class ButtonModel(
    val title: String,
    val subtitle: String,
    val image: Int,
    val actionButtonType: ActionButtonType,
) {
    enum class ActionButtonType { CLOSE }
}
