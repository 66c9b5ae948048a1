package kk

import app.format.StringResources

/**
 * Holds the StringResources used to build the cancellation reasons.
 */
class ResourcesHolder(
    val resources: StringResources,
)
