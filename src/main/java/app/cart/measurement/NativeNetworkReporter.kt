package app.cart.measurement

import jd.a_2
import jd.m_2
import jd.n_2

class NativeNetworkReporter : NetworkReporter {
    override fun sendStatus(key: String, statusCode: HttpStatus, message: String?) {
        // A null message is still sent as a map entry, not left out.
        a_2.b().a(
            key, statusCode.code, m_2.NATIVE, mapOf("message" to message)
        )
    }

    override fun sendRequest(key: String, url: String, method: CreateCartForItemsContinuation) {
        // Only the Get branch sends anything. Any other value produces no call.
        when (method) {
            CreateCartForItemsContinuation.Get -> {
                a_2.b().m(
                    key,
                    n_2.GET,
                    url
                )
            }
        }
    }
}
