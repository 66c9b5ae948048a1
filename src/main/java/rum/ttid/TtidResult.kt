package rum.ttid

/**
 * Sealed result type whose TTID variant carries a nullable RUM context.
 */
sealed class TtidResult {
    data class TTID(val rumContext: TTIDRumContext?) : TtidResult()
}
