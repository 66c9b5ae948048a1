/*
 * Holds a StringResources instance for code that reads text through it.
 */
package app.deliveryfee

import app.format.StringResources

class StringResourcesHolder(
        val resources: StringResources
)
