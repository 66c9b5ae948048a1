/*
 * Maps a keyboard action to an UpdateClicked event sent to onDone.
 */
package app.screens.userinput

import androidx.compose.foundation.text.KeyboardActionScope
import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent

class KeyboardDoneAdapter(private val onDone: (UpdateNameEvent) -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The action scope goes unused.
        onDone(UpdateNameEvent.UpdateClicked)
    }
}
