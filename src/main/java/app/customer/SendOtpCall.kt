/*
 * Asks the server to send a one-time code to the given phone number by the given method. The
 * session id goes in the locale header, and a successful result carries no data.
 */
package app.customer

import api.ApiResult
import api.callApi
import com.melvotec.consumer.library.customer.CustomerSendOtpRequestDto

internal suspend fun CustomerRemoteSource.sendOtp(
    countryCode: String,
    phoneNumber: String,
    otpMethod: String,
): ApiResult<Unit> =
    callApi(
        call =
            service.sendOtp(
                request = CustomerSendOtpRequestDto(countryCode, phoneNumber, otpMethod),
                locale = getLocale.getSessionId(),
            ),
        logger = flinkLogger,
        mapSuccess = { },
    )
