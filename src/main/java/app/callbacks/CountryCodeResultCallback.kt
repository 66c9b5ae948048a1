/*
 * Handles the country picker's activity result: on RESULT_OK it reads a non-blank country code
 * from the returned extras and forwards it to the activity's view model as CountryCodeSelected.
 */
package app.callbacks

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity

class CountryCodeResultCallback(private val activity: PhoneNumberActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or other results are ignored and never reach the view model.
        if (result.resultCode != RESULT_OK) {
            return
        }
        val intent = result.data ?: throw IllegalArgumentException("Intent can't be null")
        val extras = intent.extras ?: throw IllegalArgumentException("Extras can't be null")
        // A blank value counts as missing, so "  " throws just like an absent extra.
        val countryCode = extras
            .getString("KEY_COUNTRY_CODE")
            ?.takeIf(String::isNotBlank)
            ?: throw IllegalArgumentException("Country code can't be null or blank")
        val viewEvent = CountryCodeSelected(countryCode)

        activity.viewModel.onEvent(viewEvent)
    }
}
