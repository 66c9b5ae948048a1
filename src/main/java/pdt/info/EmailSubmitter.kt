/*
 * Sends a waitlist sign-up on the IO dispatcher and maps the API outcome to one of three
 * EmailSubmitResult objects that callers can branch on.
 */
package pdt.info

import api.ApiResult
import api.WaitlistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class EmailSubmitter(
    private final val api: WaitlistRepository
) {
    public suspend fun submitEmail(
        email: String,
        postCode: String,
        countryCode: String,
        city: String,
        address: String
    ): EmailSubmitResult {
        val result = withContext(Dispatchers.IO) {
            api.signUpForWaitlist(email, postCode, countryCode, city, address)
        }
        return when (result) {
            is ApiResult.Success -> Success
            is ApiResult.Exception -> GenericError
            is ApiResult.Error -> {
                val error = result.error
                // Only the invalid-email error code maps to InvalidEmailError. Every other error
                // code, like an exception, becomes GenericError.
                if (error.code != "ooda_error_email_invalid") GenericError else InvalidEmailError
            }
        }
    }
}
