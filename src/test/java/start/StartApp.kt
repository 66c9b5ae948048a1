package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationUtils
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ui.tap as touch

/**
 * Opens the app as a launcher tap does, against the stub backend on this machine: the manifest's
 * content providers and Application, then the launcher activity with the stub server's port as the `port` extra,
 * following every activity the app starts. Then it takes the steps of the `steps` property (one word a line, as
 * stubs/start.sh passes its arguments) on whatever shows, as a person would: `tap TEXT` (a text or content
 * description, views and Compose), `type LABEL TEXT` (into the field with that label, hint or placeholder),
 * `scroll TEXT` (down until the text shows), `back`, `wait MS`, and `open LINK` (a VIEW intent to the manifest's
 * activity whose intent filter takes the link; as the first step it stands in place of the launcher), `allow`/`deny`
 * (the permission prompt), `push KEY=VALUE&...` and `locate LAT,LNG ADDRESS` (where the phone is). It only
 * does the host's part: no test data, none of the app's own classes. After the launch and each step it prints
 * the activity, its fragments and navigation destination and the texts it shows (views and Compose semantics,
 * its dialogs too) and saves screenshots under target/. A step whose target doesn't show stops the run with a
 * failure. The run stays on this machine: before
 * the Application starts, HTTP(S) to any host but loopback goes through a proxy address where
 * nothing listens, so SDKs that call out (Datadog, Intercom ...) fail as offline. Not part of the
 * normal test run:
 *
 *     mvn -B -q test -Dtest=StartApp        (or stubs/start.sh [STEP ...])
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [PhoneGeocoder::class])
class StartApp {

    /** The activities shown, oldest first: the last is on top. */
    private val shown = ArrayDeque<ActivityController<out Activity>>()
    private var screen = 0
    private var port = ""
    private var answered: Any? = null
    private var pushes = 0

    @Test
    fun start() {
        // As on a phone, a frame comes each 15 ms of the clock, and only as the clock moves on (settle, wait): with
        // Robolectric's default each frame moves the clock itself, so an endless animation (a loading or pulsing
        // dot) never lets the looper go idle and setup/settle never return.
        ShadowChoreographer.setPaused(true)
        val application = RuntimeEnvironment.getApplication()
        println("Application: ${application.javaClass.name}")
        val steps = steps(System.getProperty("steps").orEmpty())
        StubServerProcess.start().use { server ->
            println("Stub server on 127.0.0.1:${server.port}")
            port = server.port.toString()
            val link = steps.firstOrNull()?.takeIf { it[0] == "open" }
            follow(application, (if (link != null) linkIntent(application, link[1]) else launchIntent(application)).putExtra("port", port))
            assertTrue("the launcher activity was not shown", screen > 0)
            for (step in steps.drop(if (link != null) 1 else 0)) {
                println("\n-- ${step[0]}${step.drop(1).joinToString("") { " \"$it\"" }}")
                val activity = shown.lastOrNull()?.get() ?: stop("no activity shows")
                var opened: Intent? = null
                when (step[0]) {
                    "tap" -> tap(activity, step[1])
                    "toggle" -> toggle(activity, step[1])
                    // SMS_CODE stands for the last code the stub server sent by SMS (its log)
                    "type" -> type(activity, step[1], step[2].replace("SMS_CODE", server.output.lastOrNull { "your code is" in it }?.substringAfterLast(' ').orEmpty()))
                    "scroll" -> scroll(activity, step[1])
                    "back" -> back(activity)
                    "wait" -> idle(step[1].toLongOrNull() ?: stop("wait takes milliseconds, not ${step[1]}"))
                    "open" -> opened = linkIntent(application, step[1]).putExtra("port", port)
                    // the system's permission prompt, and a push message as the push broker hands it over
                    "allow", "deny" -> answer(activity, step[0] == "allow")
                    "push" -> push(application, step[1])
                    // where the phone is, as its location providers and geocoder report it
                    "locate" -> locate(application, step[1], step[2])
                }
                follow(application, opened ?: settle(application))
            }
        }
    }

    /** The steps in [words], one word a line: each step's name and its arguments. */
    private fun steps(words: String): List<List<String>> {
        val list = if (words.isEmpty()) emptyList() else words.split('\n')
        val steps = mutableListOf<List<String>>()
        var i = 0
        while (i < list.size) {
            val arity = STEPS[list[i]] ?: stop("unknown step \"${list[i]}\": the steps are tap TEXT, toggle TEXT, type LABEL TEXT, scroll TEXT, back, wait MS, open LINK, allow, deny, push KEY=VALUE&..., locate LAT,LNG ADDRESS")
            if (i + arity >= list.size) stop("${list[i]} takes $arity argument(s)")
            steps += list.subList(i, i + arity + 1)
            i += arity + 1
        }
        return steps
    }

    /** The manifest's launcher intent, else an explicit one for the launcher activity. */
    private fun launchIntent(application: Application): Intent =
        application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(application, LAUNCHER)

    /** A VIEW intent for [link] to the activity whose intent filter in the manifest takes it, as the system resolves it. */
    private fun linkIntent(application: Application, link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(application.packageName)
        val activity = application.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
            ?: stop("open $link: no activity in the manifest declares an intent filter for this link")
        println("Open $link: ${activity.name}")
        return intent.setClassName(application, activity.name)
    }

    /**
     * Starts [first] and each activity that one starts in turn, printing each; drops the activities that
     * finished, shows the one under them again, and prints what shows if no new activity came up.
     */
    private fun follow(application: Application, first: Intent?) {
        var intent = first
        var reported: Activity? = null
        repeat(MAX_SCREENS) {
            if (intent == null) {
                if (dropFinished()) intent = settle(application)
                if (intent == null) return@repeat
            }
            if (!start(intent!!)) intent = null else {
                intent = settle(application)
                reported = shown.last().get().also { report(it) }
            }
        }
        dropFinished()
        val top = shown.lastOrNull()?.get()
        if (top == null) println("\n== No activity shows (the app closed)") else if (top !== reported) report(top)
    }

    private fun start(intent: Intent): Boolean {
        // The system's permission prompt: the report shows it and the allow/deny steps answer it.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return false
        // An implicit intent (an internal link) goes to the manifest's activity that takes it, as the system resolves it.
        if (intent.component == null && (intent.action != null || intent.data != null)) RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            intent.setClassName(it.packageName, it.name)
        }
        val className = intent.component?.className
        val activityClass = className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (activityClass == null || !Activity::class.java.isAssignableFrom(activityClass)) {
            println("Started, not shown: $intent (${if (className == null) "no component" else "$className is not in the build"})")
            return false
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) shown.forEach { it.get().finish() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<out Activity>, intent).setup()
        shown.lastOrNull()?.let { runCatching { it.pause().stop() } }
        shown += controller
        return true
    }

    /** Destroys the activities that finished; true if the one now on top came back from under them. */
    private fun dropFinished(): Boolean {
        val top = shown.lastOrNull() ?: return false
        for (controller in shown.filter { it.get().isFinishing }) {
            // As the phone does, the finished activity's result goes to the one under it that asked for it.
            val finished = shadowOf(controller.get())
            shown.getOrNull(shown.indexOf(controller) - 1)?.let { under ->
                runCatching { shadowOf(under.get()).receiveResult(controller.get().intent, finished.resultCode, finished.resultIntent) }
            }
            runCatching { if (controller === top) controller.pause().stop().destroy() else controller.destroy() }
            shown.remove(controller)
        }
        val back = shown.lastOrNull()?.takeIf { it !== top } ?: return false
        back.restart().resume()
        return true
    }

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

    private fun idle(millis: Long) {
        for (done in 0 until millis step 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(100, millis - done)))
            Thread.sleep(20)
        }
    }

    /**
     * Answers the permission prompt the activity asked the system for, as a person taps Allow or Don't allow:
     * the permissions are granted or denied and the activity gets their result.
     */
    private fun answer(activity: Activity, allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: stop("no permission prompt shows")
        answered = request
        val permissions = request.requestedPermissions
        val app = shadowOf(activity.application)
        if (allow) app.grantPermissions(*permissions) else app.denyPermissions(*permissions)
        println("   ${permissions.joinToString()}: ${if (allow) "granted" else "denied"}")
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    }

    /**
     * Puts the phone at [position] ("latitude,longitude"): its GPS and network providers report it as their last
     * fix, and its geocoder answers [address] there ("street number, post code city, country code").
     */
    private fun locate(application: Application, position: String, address: String) {
        val (latitude, longitude) = position.split(',').map { it.trim().toDouble() }
        val manager = shadowOf(application.getSystemService(LocationManager::class.java))
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            manager.setProviderEnabled(provider, true)
            manager.setLastKnownLocation(provider, Location(provider).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            })
        }
        PhoneGeocoder.at(latitude, longitude, address)
        println("   the phone is at $latitude, $longitude ($address)")
    }

    /**
     * Hands the app a push message as the push SDK's broker does: the message's key-value pairs ([payload],
     * `key=value&key=value`) go to the notification factory the app registered with the SDK, and the notification
     * it builds is posted. The notifications shown are printed; `tap TITLE` opens one.
     */
    private fun push(application: Application, payload: String) {
        val extras = Bundle()
        payload.split('&').filter { it.isNotEmpty() }.forEach { extras.putString(it.substringBefore('='), it.substringAfter('=', "")) }
        val message = BrazeNotificationPayload(Bundle(), extras, application)
        val notification = BrazeNotificationUtils.activeNotificationFactory.createNotification(message)
            ?: stop("the app's notification factory built no notification for $payload")
        val manager = application.getSystemService(NotificationManager::class.java)!!
        manager.notify(++pushes, notification)
        println("   push $payload")
        printNotifications(application)
    }

    private fun printNotifications(application: Application) {
        for (notification in shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications) {
            val extras = notification.extras
            println("   notification: ${extras.getCharSequence(Notification.EXTRA_TITLE)} (channel ${notification.channelId}" +
                "${if (notification.flags and Notification.FLAG_ONGOING_EVENT != 0) ", ongoing" else ""}" +
                "${if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) ", dismissible" else ""})")
            @Suppress("DEPRECATION")
            val content = notification.contentView ?: continue
            val view = content.apply(application, FrameLayout(application))
            tree(view).forEach { v ->
                if (v is TextView && !v.text.isNullOrBlank()) println("     text: ${v.text}")
                if (v is ImageView) shadowOf(v.drawable ?: return@forEach).createdFromResId.takeIf { it != 0 }?.let {
                    println("     image: ${application.resources.getResourceEntryName(it)}")
                }
            }
        }
    }

    /** Taps the view (its clickable ancestor) or Compose node that shows [text] as its text or content description. */
    private fun tap(activity: Activity, text: String) {
        if (find(activity, text) == null) tapNotification(activity.application, text)?.let { return }
        val (view, node) = find(activity, text) ?: stop("nothing that shows \"$text\" (a text or content description)")
        if (node != null) touch(view as ViewRootForTest, node)
        else (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    }

    /** Opens the posted notification whose title is [text], as tapping it in the shade does; null if none shows. */
    private fun tapNotification(application: Application, text: String): Unit? {
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications
            .lastOrNull { same(it.extras.getCharSequence(Notification.EXTRA_TITLE), text) } ?: return null
        val intent = shadowOf(notification.contentIntent).savedIntent
        println("   notification opens: ${intent.component?.className ?: intent}")
        notification.contentIntent.send()
        return Unit
    }

    /** Taps the switch or check box (a Compose node with a toggle state) level with the Compose text [text]. */
    private fun toggle(activity: Activity, text: String) {
        val (view, node) = find(activity, text)?.takeIf { it.second != null } ?: stop("no Compose text \"$text\"")
        val y = node!!.boundsInWindow.center.y
        val switch = nodes(view as ViewRootForTest).firstOrNull {
            SemanticsProperties.ToggleableState in it.config && y in it.boundsInWindow.top..it.boundsInWindow.bottom
        } ?: stop("no switch level with \"$text\"")
        touch(view, switch)
    }

    /** Types [text] into the field (an EditText, a Compose text field) whose label, hint or placeholder is [label]. */
    private fun type(activity: Activity, label: String, text: String) {
        for (view in views(activity)) {
            if (view is EditText && (same(view.hint, label) || same(view.createAccessibilityNodeInfo().hintText, label))) {
                view.requestFocus()
                view.setText(text)
                return
            }
            if (view is ViewRootForTest) nodes(view).firstOrNull { SemanticsActions.SetText in it.config && shows(it, label) }?.let {
                it.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                return
            }
        }
        stop("no field with the label, hint or placeholder \"$label\"")
    }

    /** Scrolls down the first view or Compose node that scrolls further, until [text] shows. */
    private fun scroll(activity: Activity, text: String) {
        repeat(MAX_SCROLLS) {
            if (find(activity, text) != null) return
            val scrolled = views(activity).any { view ->
                if (view is ViewRootForTest) nodes(view).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true &&
                        SemanticsActions.ScrollBy in node.config
                }?.let { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height / 2f) } != null
                else view.canScrollVertically(1).also { if (it) view.scrollBy(0, view.height / 2) }
            }
            if (!scrolled) stop("\"$text\" doesn't show and nothing scrolls further")
            idle(SCROLL_MILLIS)
        }
        if (find(activity, text) == null) stop("\"$text\" doesn't show after $MAX_SCROLLS scrolls")
    }

    /** Back, as the back key: to the dialog on top, else to the activity's back dispatcher. */
    @Suppress("DEPRECATION")
    private fun back(activity: Activity) {
        val dialog = dialogs(activity).lastOrNull()
        when {
            dialog != null -> dialog.onBackPressed()
            activity is ComponentActivity -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.onBackPressed()
        }
    }

    /** The view, or Compose root and node (merged tree), on screen whose text or content description is [text]; dialogs first. */
    private fun find(activity: Activity, text: String): Pair<View, SemanticsNode?>? {
        for (view in views(activity)) {
            if (view is ViewRootForTest) {
                val window = view.view.rootView
                nodes(view).firstOrNull { node ->
                    val center = node.boundsInWindow.center
                    shows(node, text) && !node.boundsInWindow.isEmpty && center.x in 0f..window.width.toFloat() && center.y in 0f..window.height.toFloat()
                }?.let { return view to it }
            } else if ((same((view as? TextView)?.text, text) || same(view.contentDescription, text)) && view.getGlobalVisibleRect(Rect())) {
                return view to null
            }
        }
        return null
    }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
            .any { same(it, text) }

    private fun same(shown: CharSequence?, text: String) = shown != null && shown.toString().trim().equals(text, ignoreCase = true)

    private fun nodes(root: ViewRootForTest) = root.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The views shown, the dialogs' (the latest first) before the activity's. */
    private fun views(activity: Activity): Sequence<View> = roots(activity).asReversed().asSequence().flatMap { tree(it) }

    private fun tree(view: View): Sequence<View> = sequence {
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(tree(view.getChildAt(i)))
    }

    /** The activity's window, then the windows of its dialogs that show. */
    private fun roots(activity: Activity): List<View> = listOf(activity.window.decorView) + dialogs(activity).mapNotNull { it.window?.decorView }

    private fun dialogs(activity: Activity): List<Dialog> = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
    }

    private fun stop(message: String): Nothing {
        println("   Not done: $message")
        throw AssertionError(message)
    }

    private fun report(activity: Activity) {
        screen++
        println("\n== Screen $screen: ${activity.javaClass.name}")
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let {
            println("   system prompt: allow ${it.requestedPermissions.joinToString()}? (allow / deny)")
        }
        val lines = mutableListOf<String>()
        if (activity is FragmentActivity) collectFragments(activity.supportFragmentManager, lines)
        val texts = mutableListOf<String>()
        roots(activity).forEachIndexed { i, root ->
            if (i > 0) texts += "dialog ${dialogs(activity)[i - 1].javaClass.name}:"
            tree(root).forEach { collectTexts(it, texts) }
        }
        (lines + texts).forEach { println("   $it") }
        if (texts.isEmpty()) println("   (no text)")
        roots(activity).forEachIndexed { i, root ->
            val name = "$screen-${activity.javaClass.simpleName}${if (i > 0) "-dialog$i" else ""}"
            screenshot(root, File("target/screenshot-$name.png"))
        }
        screenshot(activity.window.decorView, File("target/screenshot.png"))
    }

    private fun collectFragments(manager: FragmentManager, out: MutableList<String>) {
        for (fragment in manager.fragments.filter { it.isVisible }) {
            out += "fragment: ${fragment.javaClass.name}"
            if (fragment is NavHostFragment) fragment.navController.currentDestination?.let {
                out += "destination: ${it.displayName}${it.label?.let { label -> " ($label)" } ?: ""}"
            }
            collectFragments(fragment.childFragmentManager, out)
        }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view is TextView && !view.text.isNullOrBlank()) out += "text: ${view.text}"
        view.contentDescription?.takeIf { it.isNotBlank() }?.let { out += "description: $it" }
        // A web page the screen loads (Robolectric's WebView loads nothing; the address it was given).
        if (view is android.webkit.WebView) org.robolectric.Shadows.shadowOf(view).lastLoadedUrl?.let { out += "web page: $it" }
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        val config = node.config
        val tag = config.getOrNull(SemanticsProperties.TestTag)?.let { " [$it]" } ?: ""
        config.getOrNull(SemanticsProperties.Text)?.forEach { out += "compose text: $it$tag" }
        config.getOrNull(SemanticsProperties.EditableText)?.let { out += "compose field: $it$tag" }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "compose description: $it$tag" }
        if (SemanticsProperties.Disabled in config) out += "compose disabled$tag"
        config.getOrNull(SemanticsProperties.ToggleableState)?.let { out += "compose switch: ${if (it == ToggleableState.On) "on" else "off"}$tag" }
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
        const val MAX_SCROLLS = 20
        const val SCROLL_MILLIS = 300L
        /** Each step and how many arguments it takes. */
        val STEPS = mapOf("tap" to 1, "toggle" to 1, "type" to 2, "scroll" to 1, "back" to 0, "wait" to 1, "open" to 1,
            "allow" to 0, "deny" to 0, "push" to 1, "locate" to 2)
    }
}
