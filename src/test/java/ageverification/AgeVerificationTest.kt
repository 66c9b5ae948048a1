/*
 * Checks age verification against the stub backend. The age checker first reports that the beer
 * needs verification. The sheet's view model, given a bundle for that product, confirms the age
 * and adds the product. The test polls the sync source until the product's count is 1. The same
 * check then returns null, so a later product with that restriction is added without asking.
 */
package ageverification

import androidx.lifecycle.SavedStateHandle
import app.checkout2.DeliveryState
import app.di2.ViewModelComponentImpl
import app.navigation2.ProductDetail
import app.product.api.Outcome
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import restriction.AgeVerificationRestriction
import restriction.RestrictionType
import start.StubServerProcess
import java.util.concurrent.TimeUnit

/**
 * The age sheet's view model as the app's component builds it, against the stub backend: a
 * confirmed age adds the product, and the next product of that restriction adds without asking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AgeVerificationTest {

    @Test
    fun aConfirmedAgeAddsTheProductAndIsNotAskedAgain() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            // An address is saved before any check, so the checker works with an address on
            // record.
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val checker = component.ageRestrictionCheckerProvider.get()
            // The stub's beer carries the tag "alcohol-age-18", which the product mapper reads as its restriction.
            val beer = (component.pageSourceProvider.get().savePages(listOf("14000003")) as Outcome.Success).value.single()
            // A lambda so that the same check runs before and after the confirmation.
            val ask = suspend { checker.checkStatus(beer) }
            assertEquals(DeliveryState.AgeVerificationRequired("14000003", "alcohol" to 18), ask())

            val viewModel = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(AgeVerificationViewModel::class.java).get() as AgeVerificationViewModel
            // The bundle names the product, a count of 1, the alcohol restriction at 18 and a cart
            // origin, matching what the checker reported.
            viewModel.ageVerificationBundle = AgeVerificationBundle(
                "14000003", 1, AgeVerificationRestriction(RestrictionType.ALCOHOL, 18), ProductDetail.Cart(false, null))
            viewModel.onConfirmClick()
            val end = System.currentTimeMillis() + 20_000
            // Polls for up to 20 s until the synced count is 1; each round advances the main
            // looper 20 ms and then sleeps so background work can run.
            while (component.syncSourceProvider.get().fetchSize("14000003") != 1L) {
                check(System.currentTimeMillis() < end) { "the product was not added" }
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            // Null means no verification is required any more.
            assertNull(ask())
        }
    }
}
