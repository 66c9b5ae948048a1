/*
 * Orders CountryItem values by the natural order of their name, via compareValues.
 */
package app.common

import app.model.CountryItem

class CountryNameComparator : Comparator<CountryItem> {

    override fun compare(a: CountryItem, b: CountryItem): Int =
        compareValues(a.name, b.name)
}
