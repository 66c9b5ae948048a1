/*
 * When the fingerprint SDK flag is on, builds a tag map describing the user and how they signed
 * in. It passes that map, the user id and two callbacks to the SDK held by FingerprintManager.
 * Responses are turned into FingerprintResult and logged, while SDK errors are wrapped in
 * FingerprintError and sent to the remote logger.
 */
package fingerprint

import app.analytics2.FlagProvider
import app.cart.measurement.RemoteLogger
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import com.melvotec.consumer.library.fingerprint.FingerprintVisitorIdException
import featureflags.BooleanFeatureFlag
import logging.Logger

class FingerprintCapture(
    private val featureFlagRepository: FlagProvider,
    private val flinkLogger: RemoteLogger,
    private val sdkProvider: FingerprintManager
) {
    suspend fun captureFingerprint(params: CaptureFingerprintParams) {
        val fingerprintSDKEnabled = featureFlagRepository.getBoolean(BooleanFeatureFlag.CSX_FINGERPRINT_SDK_ENABLED)
        // With the flag off, nothing is tagged and the SDK is not touched, so it is never created.
        if (!fingerprintSDKEnabled) return

        val userId = params.userId
        // Social login is checked first, so a social sign-up during registration is still tagged
        // socialLogin.
        val authFlow = when {
            params.isSocialLogin -> "socialLogin"
            params.isFromRegisterFlow -> "register"
            else -> "emailLogin"
        }

        val tags = buildMap {
            put("user_id", userId)
            put("auth_flow", authFlow)
            put("email", params.email)

            if (params.isSocialLogin) {
                // A null newSocialLoginUser counts as false, and new_user appears only for social
                // logins.
                val newUser = params.newSocialLoginUser == true
                put("new_user", newUser)
            }
        }

        val fingerprintResponseMapper: (ZalmeZaProResponse) -> Unit = FingerprintResponseMapper {
            Logger.appLog.log("Fingerprint: Request ID: ${it.requestId}, Visitor ID: ${it.visitorId}")
        }

        val errorHandler: (FingerprintError) -> Unit = {
            flinkLogger.error(it.description ?: "", FingerprintVisitorIdException(), emptyMap())
        }
        // The SDK reports its own error type; it is adapted to FingerprintError here
        sdkProvider.sdk.value.a(tags, userId, fingerprintResponseMapper) { error ->
            errorHandler(FingerprintError(error.description))
        }
    }
}
