package app.soldavik.ui

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import ui2.BaseActivity

/**
 * Base of SoldaVikActivity: the app's base activity. The app's component builds the screen's view
 * model.
 */
abstract class SoldaVikBaseActivity : BaseActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)
}
