/*
 * Builds the country picker rows from two country lists. All countries are sorted by name, turned
 * into rows whose dialing code gets a "+" prefix, and placed under a single suggested-countries
 * title. The suggested countries are then grouped by first character, each group under its own
 * letter title. The result is the first part followed by the letter sections.
 */
package countries

import countrylist.CountryItem
import countrylist.ListItem
import countrylist.SuggestedCountriesTitle
import countrylist.Title
import app.country.model.Country
import java.util.TreeMap

internal class CountrySuggestionsMapper(
    private val allCountries: List<Country>,
    private val suggestedCountries: List<Country>
) {

    fun suggest() : List<ListItem> {
        val list = allCountries
            .sortedWith(compareBy { it.name })
            .map { country ->
                CountryItem(
                    name = country.name,
                    dialingCode = "+${country.dialingCode}",
                    shortCode = country.countryCode,
                )
            }
            .let { listWithoutTitle ->
                if (listWithoutTitle.isEmpty()) {
                    // With no countries at all, this part is empty and gets no title row.
                    emptyList()
                } else {
                    mutableListOf<ListItem>().apply {
                        add(SuggestedCountriesTitle)
                        addAll(listWithoutTitle)
                    }
                }
            }

        // TreeMap orders the groups by their first character, so "Chile", "Canada" and "Brazil"
        // give a B section before a C section. Every name must be non-empty, since first() throws
        // otherwise.
        val map = TreeMap(
            suggestedCountries.groupBy {
                it.name.first()
            }
        )
        val listMap = mutableListOf<ListItem>()
        for (entry in map.entries) {
            listMap.addAll(
                elements = mutableListOf<ListItem>().apply {
                    add(Title(entry.key))
                    // Within each letter section, rows are sorted by name after mapping and added
                    // below that section's title.
                    entry.value
                        .map { country ->
                            CountryItem(
                                name = country.name,
                                dialingCode = "+${country.dialingCode}",
                                shortCode = country.countryCode,
                            )
                        }
                        .sortedWith(compareBy { it.name })
                        .also { list -> addAll(list) }
                }
            )
        }

        return list + listMap
    }
}
