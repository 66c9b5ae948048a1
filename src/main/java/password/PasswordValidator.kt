/*
 * Checks a password against all four PasswordRule rules and reports each result, and
 * isPasswordValid passes only when every rule is met. Each check scans the string on its own, so
 * an empty password fails all four.
 */
package password

private const val SPECIAL_STRING_POSIX = "^$*.[]{}()?\"!@#%&/\\,><':;|_~"
private const val MIN_PASSWORD_LENGTH = 8

fun checkRequirements(password: String): List<PasswordRequirement> {
    val hasMinLength = password.length >= MIN_PASSWORD_LENGTH
    // A character counts as special only if it appears in SPECIAL_STRING_POSIX; other symbols do
    // not count.
    val hasSpecialChar = password.any { it in SPECIAL_STRING_POSIX }
    val hasDigit = password.any { it.isDigit() }
    val hasUpperCase = password.any { it.isUpperCase() }
    val hasLowerCase = password.any { it.isLowerCase() }
    val hasUpperAndLowerCase = hasUpperCase && hasLowerCase

    return listOf(
        PasswordRequirement(PasswordRule.MinLength, hasMinLength),
        PasswordRequirement(PasswordRule.HasNumber, hasDigit),
        PasswordRequirement(PasswordRule.HasSpecialChar, hasSpecialChar),
        PasswordRequirement(PasswordRule.HasUpperAndLower, hasUpperAndLowerCase),
    )
}

fun isPasswordValid(password: String): Boolean =
    checkRequirements(password).all { it.isMet }
