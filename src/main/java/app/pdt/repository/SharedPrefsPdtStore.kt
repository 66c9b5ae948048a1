/*
 * Writes the repository's refreshed service-area value into private preferences under the given
 * key, at most once per key.
 */
package app.pdt.repository

import android.content.Context
import androidx.core.content.edit
import app.di2.BaseApplication

class SharedPrefsPdtStore(
    application: BaseApplication,
    private val pdtRepository: ServiceAreaRepository
) : PdtStore {
    private val preferences =
        application.getSharedPreferences("pdt_store", Context.MODE_PRIVATE)

    override suspend fun storePdt(key: String) {
        // An existing key short-circuits before refreshServiceArea runs, so no lookup happens and
        // its value is never overwritten.
        if (preferences.contains(key)) {
            return
        }
        preferences.edit {
            putInt(key, pdtRepository.refreshServiceArea(false))
        }

    }
}
