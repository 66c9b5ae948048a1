package data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * A member (seeded by this test: no user is one from the stub data) opens "Manage membership": the app's component loads the membership page from the stub
 * backend; plan and dates come from the backend, and the labels it leaves out come from the app's
 * texts, the renewal message with the renewal date put in its placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ManageMembershipTest {

    @Test
    fun memberSeesPlanDatesAndTheAppsLabels() = runBlocking {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            signIn(component)

            val page = component.subscriptionStateLoaderProvider.get().fetchManageState().getOrThrow()

            assertEquals("Monthly", page.planName)
            assertEquals("2026-03-01T00:00:00Z", page.memberSince)
            assertEquals("2027-01-01T00:00:00Z", page.renewalInfo)
            assertEquals("Manage membership", page.labels.screenTitle)
            assertEquals("Your membership is renewed. Next renewal: 2027-01-01T00:00:00Z.", page.labels.snackbarRenewalMessage)
        }
    }
}
