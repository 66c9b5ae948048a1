/*
 * Lists decimal-valued flags, each with its key string and default.
 */
package featureflags

enum class DoubleFeatureFlag(
	val key: String,
	val defaultValue: Double,
) {

	EXAMPLE_DOUBLE_FLAG("example_double_flag", 4.2),
	NOTIFICATION_REMINDER_INTERVAL_DAYS("prx_and_notification_reminder_interval_days", 10.0),
}
