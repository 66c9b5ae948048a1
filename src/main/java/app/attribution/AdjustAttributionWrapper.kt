/*
 * Holds one attribution's fields as non-null strings together with the device ID.
 */
package app.attribution

data class AdjustAttributionWrapper(
    val trackerToken: String,
    val trackerName: String,
    val network: String,
    val campaign: String,
    val adgroup: String,
    val creative: String,
    val clickLabel: String,
    val adid: String
)
