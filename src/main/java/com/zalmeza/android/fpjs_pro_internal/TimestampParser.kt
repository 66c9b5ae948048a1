package com.zalmeza.android.fpjs_pro_internal

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object TimestampParser {

    /*
        Finds the timestamp that follows the given prefix in the text and converts it to a number of nanoseconds.
        Groups 3, 5 and 7 of the match hold the timestamp, its fractional nanoseconds and the optional UTC offset.
     */
    internal fun parseTimestampFromText(
        text: String,
        prefix: String
    ): Result2<Long, Throwable> {
        val result: Result2<Result2<Long, Throwable>, Throwable> = try {
            // "(.*?)" is group 1 and the wrapping parentheses are group 2, so the pattern's own
            // groups start at 3. The lazy match takes the first timestamp after the prefix.
            val match = Regex(prefix + "(.*?)(" + StringTable.TimestampPattern.value() + ")").find(text)
            // A missing match or group throws here and is returned as a Failure.
            val timestampStr = match?.groups?.get(3)?.value!!
            val fractionalNanosecondsStr = match?.groups?.get(5)?.value!!
            // Group 7 is null when the text has no offset.
            val timezoneOffsetStr = match?.groups?.get(7)?.value
            Result2.Success(parseTimestamp(timestampStr, fractionalNanosecondsStr, timezoneOffsetStr))
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
        // Errors from matching and from parsing both end up as a single Failure.
        return result.flatten()
    }

    /*
        This function parses a timestamp, its fractional part in nanoseconds and an optional UTC offset
        and derives a timestamp number in nanoseconds.
     */
    internal fun parseTimestamp(
        timestampStr: String,
        fractionalNanosecondsStr: String,
        timezoneOffsetStr: String?
    ): Result2<Long, Throwable> {
        return try {
            val formatter = SimpleDateFormat(StringTable.TimestampFormat.value(), Locale.US)
            // Use the timestamp's time zone, or the fallback one if it can't be created
            val timeZoneResult: Result2<TimeZone, Throwable> = try {
                Result2.Success(
                    TimeZone.getTimeZone(StringTable.TimestampTimeZone.value())
                )
            } catch (e: Throwable) {
                Result2.Failure(e)
            }
            // The fallback zone is used only if the lookup throws.
            formatter.calendar.timeZone = timeZoneResult.getOrDefault(
                TimeZone.getTimeZone(StringTable.FallbackTimeZone.value())
            )

            // Milliseconds become nanoseconds, for example 1500 ms gives 1_500_000_000.
            val timestampWholeNanoseconds = formatter.parse(timestampStr)!!.time * NANOS_IN_MILLIS
            // The digits are added as nanoseconds as they are, not scaled by their length.
            val timestampFractionalNanoseconds = fractionalNanosecondsStr.toLong()

            // An absent or malformed offset counts as zero instead of failing the parse.
            val timezoneOffsetNanoseconds = timezoneOffsetStr?.let { parseUtcOffset(it).getOrNull() } ?: 0L

            Result2.Success(timestampWholeNanoseconds + timestampFractionalNanoseconds + timezoneOffsetNanoseconds)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }

    /*
        timezoneStr has ±hhmm format, for example -0700
     */
    internal fun parseUtcOffset(timezoneStr: String): Result2<Long, Throwable> {
        return try {
            require(timezoneStr.length == 5)
            require(timezoneStr[0] == '-' || timezoneStr[0] == '+')
            // Checked before toLong, so a sign or space inside the digits cannot pass.
            require(timezoneStr.substring(1, 5).all { it.isDigit() })

            val hours = timezoneStr.substring(1, 3).toLong()
            require(hours in 0..23)

            val minutes = timezoneStr.substring(3, 5).toLong()
            require(minutes in 0..59)

            // For example "-0700" gives 420 minutes, returned as 25_200_000_000_000; "+0530" gives
            // 330 minutes, returned as -19_800_000_000_000.
            val timeInMinutes = hours * 60 + minutes

            val timeInNanoseconds = timeInMinutes * 60 * NANOS_IN_SECOND

            // A positive offset is subtracted to get UTC time
            Result2.Success(if (timezoneStr[0] == '+') -timeInNanoseconds else timeInNanoseconds)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }

    private const val NANOS_IN_MILLIS = 1_000_000L
    private const val NANOS_IN_SECOND = 1_000_000_000L
}
