/*
 * Holds a server error's code, message and optional details, with value equality over all three
 * fields and shared presets for failures that have no server error body.
 */
package api

class ErrorModel(
    val code: String? = "-1",
    val message: String? = "",
    val details: Any? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (details != other.details) return false

        return true
    }

    /**
     * Combines the three nullable fields with the usual 31 multiplier and counts null as 0, so
     * models that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorModel(code=$code, message=$message, details=$details)"
    }

    /**
     * Presets use negative codes to stand apart from server codes; EMPTY keeps the constructor
     * defaults of "-1" and an empty message.
     */
    companion object {
        val EMPTY = ErrorModel()
        val EXCEPTION = ErrorModel(code = "-2", message = "Exception")
        val NETWORK_ERROR = ErrorModel(code = "-3", message = "Network Error")
        val CONNECTION_ERROR = ErrorModel(code = "-4", message = "Connection Error")
    }
}
