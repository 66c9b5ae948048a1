package ads.config

import org.json.JSONObject

/**
 * Escapes the string for JSON and strips the surrounding quotes that quoting adds
 */
fun String.unquoteJson(): String =
    JSONObject.quote(this).removeSurrounding("\"")
