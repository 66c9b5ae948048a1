package app.auth.session

/**
 * The signed-in user's e-mail address, read as plain text by its callers.
 */
typealias Email = String
