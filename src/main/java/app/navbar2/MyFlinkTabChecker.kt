/*
 * Queries the provider on each call and reports whether any tab is MY_FLINK.
 */
package app.navbar2

class MyFlinkTabChecker(private val getNavBar: NavBarProvider) {

    fun hasMyFlinkTab(): Boolean {
        return getNavBar()
            .tabs
            .any { it.id == NavTab.MY_FLINK }
    }
}
