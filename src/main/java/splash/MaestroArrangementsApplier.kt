/*
 * Implements the arrangements use case with an applyArrangements that does nothing. autoLogin
 * signs in with the arrangement's username and password through the sign-in use case and only logs
 * the outcome.
 */
package splash

import app.config.AppConfig
import app.logging.AppLog
import auth.GeneralFailure
import auth.NoOp
import auth.SignInUseCase
import auth.UserSuccess

internal class MaestroArrangementsApplier(
    private val signInUseCase: SignInUseCase,
    appConfig: AppConfig,
) : MaestroArrangementsUseCase {
    override suspend fun applyArrangements() {
        // Arrangements are currently not applied.
    }

    suspend fun autoLogin(arrangement: AutoLoginModel.AutoLogin) {
        AppLog.info(message = "Maestro auto-login detected. Logging in...")
        // Each matched result only writes a log line; nothing is returned or thrown, so the caller
        // cannot learn whether sign-in worked.
        when (val result = signInUseCase.signInWithEmail(arrangement.username, arrangement.password)) {
            is GeneralFailure -> AppLog.error(message = "Maestro auto-login failed: ${result.reason}")
            is NoOp -> AppLog.error(message = "Maestro auto-login failed: invalid user")
            is UserSuccess -> AppLog.info(message = "Maestro auto-login succeeded for ${arrangement.username}")
        }
    }
}
