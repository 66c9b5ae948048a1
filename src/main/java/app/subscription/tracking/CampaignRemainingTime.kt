/*
 * Holds a countdown as single-digit strings: three for days, of which only the first may be null,
 * and two each for hours, minutes and seconds.
 */
package app.subscription.tracking

data class CampaignRemainingTime(
    val daysFirstDigit: String?,
    val daysSecondDigit: String,
    val daysThirdDigit: String,
    val hoursFirstDigit: String,
    val hoursSecondDigit: String,
    val minutesFirstDigit: String,
    val minutesSecondDigit: String,
    val secondsFirstDigit: String,
    val secondsSecondDigit: String
)
