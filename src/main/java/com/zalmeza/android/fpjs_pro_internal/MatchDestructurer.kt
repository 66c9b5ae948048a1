/*
 * Exposes a match's destructured view so RegexParser can pass it on to GroupToPairMapper.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.MatchResult

internal object MatchDestructurer : (MatchResult) -> MatchResult.Destructured {
    override fun invoke(match: MatchResult): MatchResult.Destructured = match.destructured
}
