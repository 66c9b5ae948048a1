package data

import android.util.Base64
import catalog.fetch.ProductFetcher.FetchEvent
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import credential.google.CredentialWrapper
import credential.google.SocialLoginType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The account jobs as the app's component builds them, against the stub backend: the forgot-password request,
 * and Google sign-in (the ID token goes to social sign-up with the request's nonce, a new account
 * comes back NEW, the same account again EXISTING, signed in as that user).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class UserAccountTest {

    @Test
    fun forgotPasswordSendsResetMail() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            assertEquals(listOf(FetchEvent.Loading, FetchEvent.Success),
                component.productFetcherProvider.get().forgotPassword("anna@shop.example").toList())
        }
    }

    @Test
    fun googleSignInNewThenExisting() = runBlocking {
        StubServerProcess.start().use { server ->
            val signIn = stubComponent(server.port).signInFlowProvider.get()
            val nonce = "n-1"
            val claims = """{"email":"gina@shop.example","nonce":"$nonce"}""".toByteArray()
            val idToken = "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_WRAP) + ".sig"
            val credential = GoogleIdTokenCredential.Builder().setId("gina@shop.example").setIdToken(idToken)
                .setGivenName("Gina").setFamilyName("Roth").build()

            val first = signIn.signIn(CredentialWrapper(credential, nonce)).getOrThrow()
            assertEquals(SocialLoginType.NEW to "gina@shop.example", first.socialLoginUserType to first.user.email)
            assertEquals(SocialLoginType.EXISTING, signIn.signIn(CredentialWrapper(credential, nonce)).getOrThrow().socialLoginUserType)
        }
    }
}
