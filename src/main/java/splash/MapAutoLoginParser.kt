/*
 * Reads auto-login credentials from a map, yielding a set with one AutoLogin entry or an empty
 * set.
 */
package splash

internal class MapAutoLoginParser : AutoLoginParser {
    override fun parse(map: LinkedHashMap<String, Any>): LinkedHashSet<AutoLoginModel> = LinkedHashSet<AutoLoginModel>().apply {
        // The flag must equal the string "true"; a Boolean true fails this comparison, and missing
        // or non-string credentials also give an empty set.
        if (map["maestro_auto_login"] == "true") {
            val username = map["maestro_username"] as? String
            val password = map["maestro_password"] as? String
            if (username != null && password != null) {
                add(AutoLoginModel.AutoLogin(username = username, password = password))
            }
        }
    }
}
