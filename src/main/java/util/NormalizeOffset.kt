package util

/**
 * A swipe offset as a drawable width: an offset that is not known yet (NaN) or lies before the
 * start counts as 0.
 */
fun normalizeOffset(offset: Float): Float = if (offset.isNaN()) 0f else offset.coerceAtLeast(0f)
