/*
 * Changes the customer's phone number through a PUT that carries the number, the one-time code and
 * the override flag. The returned profile goes through mapToCustomer on success.
 */
package app.customer

import api.ApiResult
import api.ErrorModel
import api.callApi
import com.melvotec.consumer.library.customer.ActionDto
import com.melvotec.consumer.library.customer.ActionPhoneNumberDto
import com.melvotec.consumer.library.customer.CustomerUpdateRequestDto
import app.rewards.CustomerProfileData

/**
 * isExisting is sent as the override field, and a null value is passed through as null.
 */
internal suspend fun CustomerRemoteSource.updatePhone(
    countryCode: String,
    number: String,
    otpCode: String,
    isExisting: Boolean?,
): ApiResult<CustomerProfileData> =
    callApi(
        call =
            service.updateCustomer(
                CustomerUpdateRequestDto(
                    action =
                        ActionDto(
                            phoneNumber = ActionPhoneNumberDto(countryCode, number),
                            verificationCode = otpCode,
                            override = isExisting,
                        ),
                ),
            ),
        logger = flinkLogger,
        // These status codes get fixed error types instead of the parsed error body.
        mapError = { code, body ->
            when (code) {
                // The body is used as the message unchanged, so callers can tell a rejected
                // request apart by the bad_request code.
                400 -> ErrorModel(code = "bad_request", message = body)
                // A conflict gets its own phone_number_conflict code. Any other status returns
                // null from this mapper.
                409 -> ErrorModel(code = "phone_number_conflict", message = body)
                else -> null
            }
        },
        mapSuccess = { it.mapToCustomer() },
    )
