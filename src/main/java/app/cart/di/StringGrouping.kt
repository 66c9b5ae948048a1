/*
 * Groups strings by themselves, so grouping operations such as eachCount tally how often each
 * string occurs.
 */
package app.cart.di

import kotlin.collections.Grouping

internal class StringGrouping(
    private val items: ArrayList<String>,
) : Grouping<String, String> {
    public override fun keyOf(element: String): String = element

    public override fun sourceIterator(): Iterator<String> = items.iterator()
}
