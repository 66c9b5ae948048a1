package ads

/**
 * The ad ids kept between sessions, as one map from key to id.
 */
interface CandidatesDecisionIdStore {
    fun save(cache: LinkedHashMap<String, String>)

    fun load(): Map<String, String>

    fun flush()
}
