/*
 * Carries an optional ETA title string that defaults to null.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EtaDto(
	@Json(name = "title") val title: String? = null,
)
