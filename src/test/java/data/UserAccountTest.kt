package data

import android.app.Application
import android.util.Base64
import api.SignUpRepositoryImpl
import api.UserRepository
import app.di.AddressFormConfig
import app.steplog.StepLogger
import app.user.AuthSocialLoginClient
import auth.AuthRepositoryImpl
import authapi.BackendAuthApi
import authapi.SessionStore
import app.customer.CustomerApi
import catalog.fetch.ProductFetcher.FetchEvent
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.melvotec.consumer.api.SignUpService
import com.melvotec.consumer.api.UserService
import credential.google.CredentialParserImpl
import credential.google.CredentialWrapper
import credential.google.GoogleSignInUseCase
import credential.google.NonceGeneratorImpl
import credential.google.RequestFactoryImpl
import credential.google.SocialLoginType
import catalog.fetch.ProductFetcher
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.id.SessionIdSource
import start.StubServerProcess

/**
 * The account jobs through the app's client against the stub backend: the forgot-password request,
 * and Google sign-in (the ID token goes to social sign-up with the request's nonce, a new account
 * comes back NEW, the same account again EXISTING, signed in as that user).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UserAccountTest {

    private val locale = object : SessionIdSource {
        override suspend fun getSessionId() = "en-DE"
    }

    @Test
    fun forgotPasswordSendsResetMail() = runBlocking {
        StubServerProcess.start().use { server ->
            val client = stubClient(RuntimeEnvironment.getApplication(), server.port)
            val users = UserRepository(client.create(UserService::class.java), AddressFormConfig(), NoLogger)
            assertEquals(listOf(FetchEvent.Loading, FetchEvent.Success),
                ProductFetcher(users, locale).forgotPassword("anna@shop.example").toList())
        }
    }

    @Test
    fun googleSignInNewThenExisting() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val sessionStore = SessionStore(app)
            val client = stubClient(app, server.port, sessionStore)
            val authApi = BackendAuthApi(sessionStore, client.create(CustomerApi::class.java), locale)
            val signIn = GoogleSignInUseCase(locale,
                SignUpRepositoryImpl(client.create(SignUpService::class.java), AddressFormConfig(), NoLogger),
                AuthSocialLoginClient(authApi), NonceGeneratorImpl(), RequestFactoryImpl(), CredentialParserImpl(),
                StepLogger(), AuthRepositoryImpl(authApi))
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
