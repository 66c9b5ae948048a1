/*
 * Declares typed flag evaluation over the Eppo client: start it, attach an assignment listener,
 * set the stored-value switch, and read a value per flag and subject with request attributes.
 */
package app.analytics2

import cloud.eppo.api.Attributes

interface EppoClientWrapper {
    fun start()
    fun setAssignmentListener(listener: AssignmentListener?)

    fun getString(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: String): String
    fun getInt(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: Int): Int
    fun getDouble(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: Double): Double
    fun getBoolean(flagKey: String, subjectKey: String, attributes: Attributes, defaultValue: Boolean): Boolean
    fun getJson(flagKey: String, subjectKey: String, attributes: Attributes): String

    fun setEnabled(enabled: Boolean)
}
