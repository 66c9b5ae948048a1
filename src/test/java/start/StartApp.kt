package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runners.model.FrameworkMethod
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Opens the app as a launcher tap does, against the stub backend on this machine: the manifest's
 * content providers and Application, then the launcher activity with the stub server's port as the `port` extra,
 * following every activity the app starts. Prints each screen's activity and texts (views and
 * Compose semantics) and saves screenshots under target/. The run stays on this machine: before
 * the Application starts, HTTP(S) to any host but loopback goes through a proxy address where
 * nothing listens, so SDKs that call out (Datadog, Intercom ...) fail as offline. Not part of the
 * normal test run:
 *
 *     mvn -B -q test -Dtest=StartApp        (or stubs/start.sh)
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        println("Application: ${application.javaClass.name}")
        StubServerProcess.start().use { server ->
            println("Stub server on 127.0.0.1:${server.port}")
            var intent: Intent? = launchIntent(application).putExtra("port", server.port.toString())
            var screen = 0
            var last: ActivityController<out Activity>? = null
            while (intent != null && screen < MAX_SCREENS) {
                val className = intent.component?.className
                val activityClass = className?.let { runCatching { Class.forName(it) }.getOrNull() }
                if (activityClass == null || !Activity::class.java.isAssignableFrom(activityClass)) {
                    println("Started, not shown: $intent (${if (className == null) "no component" else "$className is not in the build"})")
                    break
                }
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildActivity(activityClass as Class<out Activity>, intent).setup()
                last?.let { runCatching { it.pause().stop() } }
                last = controller
                screen++
                intent = settle(application)
                report(screen, controller.get())
            }
            assertTrue("the launcher activity was not shown", screen > 0)
        }
    }

    /** The manifest's launcher intent, else an explicit one for the launcher activity. */
    private fun launchIntent(application: Application): Intent =
        application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(application, LAUNCHER)

    /** Runs the main looper and lets background work finish; returns the next activity started, if any. */
    private fun settle(application: Application): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(SETTLE_STEPS) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(application).nextStartedActivity?.let {
                looper.idle()
                return it
            }
        }
        return null
    }

    private fun report(screen: Int, activity: Activity) {
        val root = activity.window.decorView
        println("\n== Screen $screen: ${activity.javaClass.name}")
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        texts.forEach { println("   $it") }
        if (texts.isEmpty()) println("   (no text)")
        screenshot(root, File("target/screenshot-$screen-${activity.javaClass.simpleName}.png"))
        screenshot(root, File("target/screenshot.png"))
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out += "text: ${view.text}"
        view.contentDescription?.takeIf { it.isNotBlank() }?.let { out += "description: $it" }
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        val config = node.config
        val tag = config.getOrNull(SemanticsProperties.TestTag)?.let { " [$it]" } ?: ""
        config.getOrNull(SemanticsProperties.Text)?.forEach { out += "compose text: $it$tag" }
        config.getOrNull(SemanticsProperties.EditableText)?.let { out += "compose field: $it$tag" }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "compose description: $it$tag" }
        node.children.forEach { collectSemantics(it, out) }
    }

    private fun screenshot(root: View, file: File) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }

    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            for (scheme in listOf("http", "https")) {
                System.setProperty("$scheme.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
                System.setProperty("$scheme.proxyPort", closedPort.toString())
            }
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]")
            // As on a device, bindService reaches the manifest's service (Firebase Sessions binds its own).
            System.setProperty("robolectric.bindRealServices", "true")
            // As on a device, the manifest's content providers start before Application.onCreate.
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    private companion object {
        const val LAUNCHER = "com.melvotec.consumer.feature.splash.LauncherSplashActivity"
        const val MAX_SCREENS = 5
        const val SETTLE_STEPS = 100
    }
}
