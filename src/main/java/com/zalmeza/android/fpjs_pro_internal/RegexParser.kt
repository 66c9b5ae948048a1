/*
 * Finds every match of a decoded pattern in the input, maps each to a DestinationChangedEvent and
 * drops failed ones; any exception, including an invalid pattern, is captured in the returned
 * Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

import StringTable.EncodedStrings
import kotlin.text.Regex

object RegexParser {
    @JvmStatic
    fun parseMatches(str: String): Outcome<List<DestinationChangedEvent>, Throwable> {
        return runCatching {
            Regex(EncodedStrings.regexPattern.decode()).findAll(str)
                .map(MatchDestructurer)
                .mapNotNull(GroupToPairMapper)
                .toList()
        }.toOutcome()
    }
}
