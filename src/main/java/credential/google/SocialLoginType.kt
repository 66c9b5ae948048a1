package credential.google

/**
 * Whether a social sign-in created a new account or signed in to an existing one.
 */
enum class SocialLoginType {
    NEW,
    EXISTING
}
