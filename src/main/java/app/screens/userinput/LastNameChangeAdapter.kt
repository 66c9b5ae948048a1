/*
 * Wraps each last-name text edit in a LastNameChanged event and hands it to onChange.
 */
package app.screens.userinput

import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent

class LastNameChangeAdapter(
    private val onChange: (UpdateNameEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onChange(UpdateNameEvent.LastNameChanged(newValue))
    }
}
