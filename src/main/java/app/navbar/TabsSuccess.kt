/*
 * Event carrying the loaded tabs and the preselected tab's graph id; toString labels it Success.
 */
package app.navbar

data class TabsSuccess(
    val uiTabs: ArrayList<UiTab>,
    val preselectedTabNavGraphId: Int,
) : NavigationEvent {
    override fun toString(): String =
        "Success(uiTabs=$uiTabs, preselectedTabNavGraphId=$preselectedTabNavGraphId)"
}
