/*
 * Requests sign-up status and returns requestLambda's result for that call and the repository's
 * logger.
 */
package api

class SignUpRequestLambda(private val service: UserRepository) {
    suspend operator fun invoke(): ApiResult<Unit> {
        val call = service.userService.fetchSignUpStatus()
        return requestLambda(call, service.flinkLogger)
    }
}
