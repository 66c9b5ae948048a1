/*
 * Holds a HeaderConfig built with its default constructor, one per filter instance.
 */
package network.interceptor

import headers.HeaderConfig

internal class DdHeaderFilter {

    val config: HeaderConfig = HeaderConfig()
}
