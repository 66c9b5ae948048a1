/*
 * Hosts the splash screen. It passes launch extras and later intent data to SplashViewModel as
 * events, and it inflates the Lottie layout by hand. View-model state is rendered through
 * SplashStateRenderer. The view model is created lazily from this activity's ViewModelStore, using
 * a factory from the app component. In onCreate, OnCreate is posted before the layout is built,
 * and ContentLoaded is posted only after the state observer is attached.
 */
package splash

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import app.di2.AppComponent
import app.di2.BaseApplication
import com.airbnb.lottie.LottieAnimationView
import databinding.SplashBinding
import app.notification.NotificationDialog
import ui2.BaseActivity

public abstract class SplashActivity : BaseActivity() {
    /**
     * Resolved on the first getViewModel call; the factory lambda reads the overridden
     * defaultViewModelProviderFactory below.
     */
    private val viewModelProvider: ViewModelLazy<SplashViewModel> = ViewModelLazy(
        SplashViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    /**
     * Built on first access, so no dialog exists until dialogPresenter.value is read.
     */
    public val dialogPresenter: Lazy<NotificationDialog> = lazy {
        NotificationDialog(this)
    }

    internal lateinit var binding: SplashBinding

    fun getViewModel(): SplashViewModel = this.viewModelProvider.value

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.getViewModel()
        val bundleExtras = this.getIntent().getExtras()
        // A LinkedHashMap keeps the keys in the order the Bundle yields them.
        val extras = LinkedHashMap<String, Any>()
        if (bundleExtras != null) {
            for (key in bundleExtras.keySet()) {
                // Extras without a value are passed on as the text "null".
                extras[key] = bundleExtras.get(key) ?: "null"
            }
        }
        viewModel.onEvent(SplashEvent.OnCreate(extras))
        val view = this.layoutInflater.inflate(R.layout.splash, null, false)
        // As with generated view binding, a missing animation_view fails at once, naming the
        // resource, instead of leaving a null view for later.
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.animation_view)
            )
        // The root view is cast to FrameLayout, so the splash layout's root must be one.
        this.binding = SplashBinding(view as FrameLayout, lottieView)
        val showcaseMiscLambda = SplashAnimationEndCallback(this)
        // When the Lottie animation ends, SplashAnimationEndCallback runs with this activity.
        lottieView.addAnimatorListener(AnimationEndListener(showcaseMiscLambda))
        this.setContentView(this.binding.rootView)
        val state = viewModel.uiState
        val showcaseStateHandler = SplashStateRenderer(this)
        // LiveData ties this observer to the activity's lifecycle, so the renderer runs only while
        // the activity is at least started.
        state.observe(
            this,
            Observer { showcaseStateHandler.invoke(it) },
        )
        // Posted after the observer is attached, so state produced in response is rendered.
        viewModel.onEvent(SplashEvent.ContentLoaded)
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a data string send no event.
        intent.getDataString()?.let {
            this.getViewModel().onEvent(SplashEvent.NewIntentArrived(it))
        }
    }
}
