package data

import android.app.Application
import api.WaitlistRepository
import app.di.AddressFormConfig
import com.melvotec.consumer.api.WaitlistService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pdt.info.EmailSubmitter
import pdt.info.InvalidEmailError
import pdt.info.Success
import start.StubServerProcess

/**
 * Joining the waitlist from outside the delivery area: the address goes to the backend under its
 * own fields, and only the backend's invalid-e-mail code is reported as an invalid e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WaitlistSignUpTest {

    @Test
    fun signUpAndInvalidEmail() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val client = stubClient(app, server.port)
            val submitter = EmailSubmitter(WaitlistRepository(client.create(WaitlistService::class.java), NoLogger, AddressFormConfig()))

            assertEquals(Success, submitter.submitEmail("lena@shop.example", "80331", "DE", "Munich", "Marienplatz 1"))
            assertEquals(InvalidEmailError, submitter.submitEmail("lena-at-shop", "80331", "DE", "Munich", "Marienplatz 1"))
        }
    }
}
