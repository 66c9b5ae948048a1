/*
 * Lists text-valued flags, each pairing a key with a default string, and the two version flags
 * share the same default.
 */
package featureflags

enum class StringFeatureFlag(
	val key: String,
	val defaultValue: String,
) {

	EXAMPLE_STRING_FLAG("example_string_default_value", "default"),
	MIN_SUPPORTED_VERSION("min_supported_version", "2.70.0"),
	LATEST_VERSION("latest_version", "2.70.0"),
	VOUCHER_EMAIL_VALIDATION_DATE("csx_enable_voucher_email_validation", ""),

	}
