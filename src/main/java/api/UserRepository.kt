package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

class UserRepository(
    val userService: UserService,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger
) : SignUpDataSource {

    /**
     * Dispatchers.IO { } is withContext, so the blocking service call leaves the caller's thread.
     */
    override suspend fun fetchSignUpStatus(): Any {
        return Dispatchers.IO {
            userService.getSignUpStatus().controlFlow(flinkLogger, "", ApiConstants.NoContentStatus)
        }
    }

    override suspend fun submitSignUpCode(code: String): Any {
        return Dispatchers.IO {
            // Unlike the other two calls, no NoContentStatus is passed here.
            userService.signUpCode(code).controlFlow(flinkLogger)
        }
    }

    override suspend fun updateSignUpDetails(displayName: String, marketingSlug: String): Any {
        return Dispatchers.IO {
            userService.updateSignUp(SignUpRequestDto(displayName, marketingSlug)).controlFlow(flinkLogger, "", ApiConstants.NoContentStatus)
        }
    }
}
