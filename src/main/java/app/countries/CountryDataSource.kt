/*
 * Loads country lists from raw JSON resources picked by the resolved language. Dutch and German
 * have their own files, and every other language falls back to English. getTitle and getSubtitle
 * run the same steps: pick a resource, then on the IO dispatcher read it, parse it with Moshi into
 * CountryDto items and reject the whole list if any entry has an empty name or dialing code.
 * Nothing is cached, so each call reads and parses the file again.
 */
package app.countries

import android.content.res.Resources
import app.di.AddressFormConfig
import app.locale.DutchLanguage
import app.locale.GermanLanguage
import app.locale.LanguageResolver
import com.melvotec.consumer.feature.usercountrylist.CountryDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryDataSource(
    private val languageResolver: LanguageResolver,
    private val resources: Resources,
    addressFormConfig: AddressFormConfig,
) {

    /**
     * Reads the popular_countries resource for the current language. The language is resolved on
     * the calling dispatcher, before the switch to IO.
     */
    suspend fun getTitle(): List<CountryDto> {
        val jsonStringRes = when (languageResolver.resolveLanguage()) {
            DutchLanguage.DUTCH -> {
                R.raw.popular_countries_data_raw_nl
            }
            GermanLanguage.GERMAN -> {
                R.raw.popular_countries_data_raw_de
            }
            else -> {
                R.raw.popular_countries_data_raw_en
            }
        }
        return withContext(Dispatchers.IO) {
            // use closes the reader even when reading fails, so the resource stream is not left
            // open.
            val jsonString = resources.openRawResource(jsonStringRes).bufferedReader().use { it.readText() }
            // A JSON literal null parses to null and becomes an IllegalArgumentException, while
            // malformed JSON fails inside Moshi instead.
            val list =
                Moshi.Builder().build().adapter<List<CountryDto>>(Types.newParameterizedType(List::class.java, CountryDto::class.java)).fromJson(jsonString)
                    ?: throw IllegalArgumentException("Countries couldn't be null, verify source file")
            // Validation is all-or-nothing: one bad entry throws and no list is returned, but an
            // empty array passes and yields an empty list.
            for (country in list) {
                if (country.name.isEmpty()) {
                    throw IllegalArgumentException("Country's name can't be empty, verify source file")
                }
                if (country.dialingCode.isEmpty()) {
                    throw IllegalArgumentException("Country's dialingCode can't be empty, verify source file")
                }
            }
            return@withContext list
        }
    }

    /**
     * Same steps as getTitle, but over the other_countries resources.
     */
    suspend fun getSubtitle(): List<CountryDto> {
        val jsonStringRes = when (languageResolver.resolveLanguage()) {
            DutchLanguage.DUTCH -> {
                R.raw.other_countries_data_raw_nl
            }
            GermanLanguage.GERMAN -> {
                R.raw.other_countries_data_raw_de
            }
            else -> {
                R.raw.other_countries_data_raw_en
            }
        }
        return withContext(Dispatchers.IO) {
            val jsonString = resources.openRawResource(jsonStringRes).bufferedReader().use { it.readText() }
            val list =
                Moshi.Builder().build().adapter<List<CountryDto>>(Types.newParameterizedType(List::class.java, CountryDto::class.java)).fromJson(jsonString)
                    ?: throw IllegalArgumentException("Countries couldn't be null, verify source file")
            for (country in list) {
                if (country.name.isEmpty()) {
                    throw IllegalArgumentException("Country's name can't be empty, verify source file")
                }
                if (country.dialingCode.isEmpty()) {
                    throw IllegalArgumentException("Country's dialingCode can't be empty, verify source file")
                }
            }
            return@withContext list
        }
    }
}
