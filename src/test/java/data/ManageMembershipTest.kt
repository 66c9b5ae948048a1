package data

import api.ApiResult
import app.customer.loginWithEmail
import app.di2.AppComponent
import app.di2.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * A member opens "Manage membership": the app's component loads the membership page from the stub
 * backend; plan and dates come from the backend, and the labels it leaves out come from the app's
 * texts, the renewal message with the renewal date put in its placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = ManageMembershipTest.App::class)
class ManageMembershipTest {

    /** The component's application, without the app's start-up (SDKs, injection). */
    class App : BaseApplication() {
        override fun onCreate() = Unit
    }

    @Test
    fun memberSeesPlanDatesAndTheAppsLabels() = runBlocking {
        // Keeps the component's SDK traffic (Segment) on this machine: off-loopback HTTP(S) goes to a closed port.
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "9")
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]")
        StubServerProcess.start().use { server ->
            val component = AppComponent(RuntimeEnvironment.getApplication() as BaseApplication)
            component.debugPreferencesProvider.get().setWiremockPort(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            val token = component.customerRemoteSourceProvider.get().loginWithEmail("anna@shop.example", "apples-and-pears")
            component.authApiProvider.get().login((token as ApiResult.Success).value)

            val page = component.subscriptionStateLoaderProvider.get().fetchManageState().getOrThrow()

            assertEquals("Monthly", page.planName)
            assertEquals("2026-03-01T00:00:00Z", page.memberSince)
            assertEquals("2027-01-01T00:00:00Z", page.renewalInfo)
            assertEquals("Manage membership", page.labels.screenTitle)
            assertEquals("Your membership is renewed. Next renewal: 2027-01-01T00:00:00Z.", page.labels.snackbarRenewalMessage)
        }
    }
}
