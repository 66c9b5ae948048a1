/*
 * Assembles a deep-link string: each path segment is appended after a slash, and each pair whose
 * key and value are both non-blank is appended after '?' and '&'. Trailing separators are then
 * trimmed, and nothing is escaped here.
 */
package app.navigation

import com.squareup.moshi.Moshi

class DeeplinkUrlBuilder(val moshi: Moshi) {

    companion object {

        fun build(scheme: String, pathSegment: String?, queryParam: Map<String, String>): String {
            return buildUrl(scheme, pathSegment?.let { listOf(it) } ?: emptyList(), queryParam)
        }

        fun buildUrl(scheme: String, pathSegments: List<String>, queryParams: Map<String, String>): String {
            val builder = StringBuilder(scheme)
            pathSegments.forEach {
                builder.append("/$it")
            }
            if (queryParams.isNotEmpty()) {
                builder.append("?")
            }
            queryParams.forEach { (key, value) ->
                if (key.isNotBlank() && value.isNotBlank()) {
                    builder.append(key).append("=").append(value).append("&")
                }
            }
            val url = builder.toString()

            // Drop trailing '&' and '?' separators
            val lastIndex = url.indexOfLast { it != '&' && it != '?' }
            return url.substring(0, lastIndex + 1)
        }
    }

}
