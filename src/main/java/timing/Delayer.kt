package timing

import kotlinx.coroutines.delay as pause

/** A pause the sign-up takes after the account is made, before the next screen opens. */
class Delayer(private val millis: Long = 500) {
    suspend fun delay() = pause(millis)
}
