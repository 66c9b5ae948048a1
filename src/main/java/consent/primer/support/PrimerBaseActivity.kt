package consent.primer.support

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import ui2.BaseActivity

/**
 * Base of PrivacySettingsPrimerActivity: the app's base activity. The app's component injects the screen's members.
 */
abstract class PrimerBaseActivity : BaseActivity() {

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)
}
