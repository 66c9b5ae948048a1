/*
 * Wraps a user id string and throws IllegalArgumentException at construction if the value is
 * blank.
 */
package app.auth.session

@JvmInline
value class UserId(val value: String) {
    init {
        require(value.isNotBlank()) { "UserId can't be blank" }
    }
}
