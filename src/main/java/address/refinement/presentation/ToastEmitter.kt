/*
 * Shows each string it receives as a short Android toast on the activity, one toast for each
 * emitted message.
 */
package address.refinement.presentation

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity

class ToastEmitter(private val activity: AddressRefinementActivity): FlowCollector<String> {

    override suspend fun emit(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}
