package badges

/**
 * ui models for badges screen
 */
data class FaqState(
    val text: String,
    val clickablePart: String,
    val url: String
)
