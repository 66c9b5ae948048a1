package api

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.api.SignUpService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements AddressApi over SignUpService. Each call runs on the IO dispatcher and passes the
 * call together with the logger to requestLambda.
 */
internal class SignUpRepositoryImpl(
    private val signUpService: SignUpService,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : AddressApi {

    override suspend fun fetchAddressSuggestions(
        region: String,
        query: String,
        city: String,
        country: String,
        countryCode: String,
    ) = withContext(Dispatchers.IO) {
        // The service call is evaluated inside withContext, so it is both built and executed on
        // the IO dispatcher.
        requestLambda(
            signUpService.socialLogin(
                region = region,
                query = query,
                language = country,
                city = city,
                countryCode = countryCode,
            ),
            flinkLogger,
        )
    }

    override suspend fun fetchAddressDetails(
        id: String,
        region: String,
        city: String,
        country: String,
        countryCode: String,
    ) = withContext(Dispatchers.IO) {
        requestLambda(
            signUpService.signUp(
                id = id,
                region = region,
                city = city,
                country = country,
                countryCode = countryCode,
            ),
            flinkLogger,
        )
    }

}
