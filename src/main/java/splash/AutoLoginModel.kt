package splash

internal sealed interface AutoLoginModel {
    data class AutoLogin(val username: String, val password: String) : AutoLoginModel
}
