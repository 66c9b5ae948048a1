/*
 * Builds a count message by loading a template resource and replacing every occurrence of a
 * placeholder, also a resource, with the count.
 */
package app.format

import app.R.string
import app.di2.BaseApplication

class CountMessageFormatter(val context: BaseApplication) {

    fun format(count: Long): String {
        val resources = context.resources
        return resources.getString(string.items_with_sales_volume)
            .replace(resources.getString(string.unitsCount), count.toString())
    }
}
