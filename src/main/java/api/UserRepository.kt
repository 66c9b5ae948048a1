/*
 * Implements SignUpDataSource by running each operation on the IO dispatcher. Two methods pass a
 * user service call to callApi with an empty trailing lambda, which returns Unit; the third
 * delegates to ResetPasswordCoroutine and hands it this repository.
 */
package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.ResetPasswordCoroutine
import com.melvotec.consumer.api.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

class UserRepository(
    val userService: UserService,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger
) : SignUpDataSource {

    /**
     * Executes the service's deleteAccount call, not a status query, through callApi.
     */
    override suspend fun fetchSignUpStatus(): ApiResult<Unit> {
        return Dispatchers.IO {
            callApi(userService.deleteAccount(), flinkLogger) { }
        }
    }

    override suspend fun submitSignUpCode(code: String): ApiResult<Any> {
        return Dispatchers.IO {
            callApi(userService.verifyEmail(code), flinkLogger) { }
        }
    }

    override suspend fun updateSignUpDetails(displayName: String, marketingSlug: String): ApiResult<Any> {
        return Dispatchers.IO {
            ResetPasswordCoroutine(displayName, this@UserRepository, marketingSlug)()
        }
    }
}
