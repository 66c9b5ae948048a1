/*
 * Contract for turning a string-keyed map into a set of auto-login requests.
 */
package splash

interface AutoLoginParser {
    fun parse(map: LinkedHashMap<String, Any>): LinkedHashSet<AutoLoginModel>
}
