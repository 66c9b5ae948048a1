/*
 * Message-only throwable that the badge service wraps in failed Results.
 */
package app.badges

class BadgesException(message: String) : Throwable(message)
