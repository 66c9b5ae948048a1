package util.keyvalue

class KeyValuePair(val key: String, val value: String?) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyValuePair) return false
        // values only take part in the comparison when both are present
        if (!value.isNullOrBlank() && !other.value.isNullOrBlank()) {
            return value == other.value && key == other.key
        }
        return key == other.key
    }

    /**
     * Hashes the key only, consistent with equals, which always requires equal keys.
     */
    override fun hashCode(): Int = key.hashCode()
}
