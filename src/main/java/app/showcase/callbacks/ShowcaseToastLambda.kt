/*
 * Kind 0 turns an address action into a toast that names the action and, for Select and Edit, the
 * address id. Any other kind reads a ViewBinding stored as a tag on the clicked view and passes it
 * to the target callback.
 */
package app.showcase.callbacks

import app.addressbook.AddressAction
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.melvotec.consumer.feature.showcase.ShowcaseActivity

internal class ShowcaseToastLambda(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                val action = value as AddressAction
                // The when covers NewAddress, Select and Edit and needs no else branch; for
                // example, Edit with id 7 reads "Edit: 7".
                val message = when (action) {
                    is AddressAction.NewAddress -> "New Address"
                    is AddressAction.Select -> "Select: " + action.id
                    is AddressAction.Edit -> "Edit: " + action.id
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (ViewBinding) -> Unit
                val id = (value as View).getTag(2131361943) as ViewBinding
                callback(id)
            }
        }
    }
}
