/*
 * Maps both AddressApi fetches onto one-shot coroutine objects: each builds an object from its
 * arguments by name and invokes it at once, so the object's result is the call's result.
 */
package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.SignUpCoroutine
import com.melvotec.consumer.api.SignUpService
import com.melvotec.consumer.api.SocialLoginCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements AddressApi over SignUpService. Each call runs on the IO dispatcher and hands this
 * repository (the service and the logger) to the call's coroutine.
 */
internal class SignUpRepositoryImpl(
    val signUpService: SignUpService,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger,
) : AddressApi {

    /**
     * The return type is inferred from what invoking SocialLoginCoroutine returns.
     */
    override suspend fun fetchAddressSuggestions(
        firstName: String,
        lastName: String,
        addressString: String,
        nonce: String,
        sessionId: String,
    ) = withContext(Dispatchers.IO) {
        // addressString goes in as the bearer token and sessionId as the path; the trailing ()
        // runs the object.
        SocialLoginCoroutine(
            this@SignUpRepositoryImpl,
            firstName = firstName,
            lastName = lastName,
            nonce = nonce,
            bearerToken = addressString,
            path = sessionId,
        )()
    }

    override suspend fun fetchAddressDetails(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        sessionId: String,
    ) = withContext(Dispatchers.IO) {
        // Email and password pass through unchanged, and sessionId again becomes the path.
        SignUpCoroutine(
            this@SignUpRepositoryImpl,
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            path = sessionId,
        )()
    }

}
