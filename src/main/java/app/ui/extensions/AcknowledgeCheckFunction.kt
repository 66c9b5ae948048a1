/*
 * Builds a connection-taking check that reports whether any acknowledge row has the given SKU,
 * closing its statement even on failure.
 */
package app.ui.extensions

import androidx.sqlite.SQLiteConnection

fun isAcknowledgedQuery(sku: String): (SQLiteConnection) -> Boolean = { connection ->
    val statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM mdq_acknowledge_entity WHERE sku = ?)")
    try {
        statement.bindText(1, sku)
        if (statement.step()) statement.getLong(0).toInt() != 0 else false
    } finally {
        statement.close()
    }
}
