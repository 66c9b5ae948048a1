package password

/**
 * Each rule is only a marker. Whether it passed is carried by PasswordRequirement.
 */
sealed interface PasswordRule {
    data object MinLength : PasswordRule // Minimum 8 characters
    data object HasNumber : PasswordRule // Contains at least one digit
    data object HasUpperAndLower : PasswordRule // Contains at least 1 uppercase and lowercase
    data object HasSpecialChar : PasswordRule // Contains at least one special character
}
