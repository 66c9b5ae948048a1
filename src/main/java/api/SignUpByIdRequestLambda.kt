/*
 * Sends the stored id as a sign-up code and returns requestLambda's result, passing the
 * repository's logger along.
 */
package api

internal class SignUpByIdRequestLambda(private val service: UserRepository, private val id: String) {
    suspend operator fun invoke(): ApiResult<Unit> {
        val call = service.userService.submitSignUpCode(code = id)
        return requestLambda(call, service.flinkLogger)
    }
}
