/*
 * Signs up for the waitlist by constructing WaitlistSignUpCoroutine with the address fields and
 * this repository, then invoking it; unlike UserRepository, no dispatcher switch happens here.
 */
package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.WaitlistService
import com.melvotec.consumer.api.WaitlistSignUpCoroutine

class WaitlistRepository(
    val waitlistService: WaitlistService,
    val flinkLogger: RemoteLogger,
    addressFormConfig: AddressFormConfig
) {
    suspend fun signUpForWaitlist(email: String, postCode: String, countryCode: String, city: String, address: String): ApiResult<Unit> =
        WaitlistSignUpCoroutine(email, postCode, countryCode, city, address, this)()
}
