/*
 * Maps a Throwable to its message text; a null message becomes the string "null".
 */
package messages

class ErrorMessageExtractor : (Throwable) -> String {

    override fun invoke(throwable: Throwable): String {
        return throwable.message.toString()
    }

    companion object {

        val instance = ErrorMessageExtractor()
    }
}
