package validation

import android.util.Patterns

/**
 * The checks the sign-up and log-in forms run on what is typed: an e-mail address in the usual
 * form (name@domain.tld) and a name that is not blank.
 */
class InputValidator {
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isNameValid(name: String): Boolean = name.isNotBlank()
}
