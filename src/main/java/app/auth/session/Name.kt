package app.auth.session

/**
 * The signed-in user's display name, read as plain text by its callers.
 */
typealias Name = String
