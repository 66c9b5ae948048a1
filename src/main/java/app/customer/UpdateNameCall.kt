/*
 * Changes only the customer's name through a PUT. The server's reply is mapped back to a profile,
 * so the caller gets the updated profile from a single request. No locale header is sent.
 */
package app.customer

import api.ApiResult
import api.callApi
import com.melvotec.consumer.library.customer.ActionDto
import com.melvotec.consumer.library.customer.ActionNameDto
import com.melvotec.consumer.library.customer.CustomerUpdateRequestDto
import app.rewards.CustomerProfileData

internal suspend fun CustomerRemoteSource.updateName(
    firstName: String,
    lastName: String,
): ApiResult<CustomerProfileData> =
    callApi(
        call =
            service.updateCustomer(
                CustomerUpdateRequestDto(
                    action = ActionDto(ActionNameDto(firstName, lastName)),
                ),
            ),
        logger = flinkLogger,
        mapSuccess = { it.mapToCustomer() },
    )
