/*
 * Wraps each first-name text edit in a FirstNameChanged event and hands it to onChange.
 */
package app.screens.userinput

import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent

class FirstNameChangeAdapter(
    private val onChange: (UpdateNameEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onChange(UpdateNameEvent.FirstNameChanged(newValue))
    }
}
