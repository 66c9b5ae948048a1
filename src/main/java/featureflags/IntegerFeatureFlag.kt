/*
 * Lists whole-number flags, each pairing a key string with a default.
 */
package featureflags

enum class IntegerFeatureFlag(
	val key: String,
	val defaultValue: Int,
) {

	EXAMPLE_INTEGER_FLAG("example_integer_default_value", 42),
	HOME_REFRESH_CACHE_INTERVAL("sd_home_refresh_cache_interval", 30)
}
