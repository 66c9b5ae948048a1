package start

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponent
import app.di2.BaseApplication
import com.datadog.android.Datadog
import com.melvotec.consumer.FlinkApp
import com.melvotec.consumer.feature.splash.LauncherSplashActivity
import com.melvotec.consumer.feature.welcome.WelcomeActivity
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Opening the app as a new user (no session, no address) reaches the welcome screen: the
 * manifest's Application starts, the launcher splash runs its update check against the stub
 * backend (through the `port` extra) and routes to the welcome screen with its three actions.
 */
@RunWith(AppStartTest.Runner::class)
class AppStartTest {

    /**
     * Stops the Datadog SDK that the app's start began, while its receivers are still registered: its
     * shutdown hook would otherwise stop it at the JVM's exit, after the run has unregistered them, and
     * throw there, where Crashlytics' handler calls System.exit and the test JVM hangs.
     */
    @After
    fun stopDatadog() = Datadog.stopInstance()

    @Test
    fun newUserOpensTheAppAndReachesTheWelcomeScreen() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is FlinkApp)
        StubServerProcess.start().use { server ->
            val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
                .putExtra("port", server.port.toString())
            assertEquals(LauncherSplashActivity::class.java.name, launch.component?.className)
            val splash = Robolectric.buildActivity(LauncherSplashActivity::class.java, launch).setup().get()
            // Robolectric doesn't pass the window's visibility on to the Lottie drawable, which
            // plays only while visible; a device's window does this when the splash shows. The
            // animation is loaded in the background first.
            val animationView = splash.binding.animationView
            val looper = shadowOf(Looper.getMainLooper())
            repeat(50) { if (animationView.composition == null) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
            animationView.onVisibilityAggregated(true)

            val next = nextStartedActivity(application)
            assertEquals(WelcomeActivity::class.java.name, next?.component?.className)
            // The port extra points the app's backend at the stub server.
            val component = (application as BaseApplication).generatedComponent() as AppComponent
            assertEquals("http://localhost:${server.port}/", component.debugPreferencesProvider.get().getBaseUrl())

            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val texts = mutableListOf<String>()
            collectTexts(welcome.window.decorView, texts)
            assertTrue(texts.toString(), texts.containsAll(listOf("Log in", "Get started", "Browse as guest")))
        }
    }

    /** Runs the main looper (the splash animation, then the view model's work) until an activity is started. */
    private fun nextStartedActivity(application: Application): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(150) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(application).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collectSemantics(it, out) }
    }

    /**
     * Starts the manifest's content providers with the Application, as a device does (Firebase's
     * init provider), and keeps the run on this machine: HTTP(S) to any host but loopback goes to
     * a closed proxy port.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            for (scheme in listOf("http", "https")) {
                System.setProperty("$scheme.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
                System.setProperty("$scheme.proxyPort", closedPort.toString())
            }
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]")
            // As on a device, bindService reaches the manifest's service (Firebase Sessions binds its own).
            System.setProperty("robolectric.bindRealServices", "true")
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}
