/*
 * Click listener that shows a WellaRiaBottomSheet from the activity's fragment manager. Its
 * arguments bundle maps "KEY_REMOTE_CART" to "CARD_ID", and the sheet's canonical class name is
 * the fragment tag.
 */
package app.showcase.callbacks

import android.os.Bundle
import android.view.View
import com.melvotec.consumer.feature.showcase.DebugScreenActivity
import app.voucher2.WellaRiaBottomSheet

internal class OpenCardDialogListener(
    private val activity: DebugScreenActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val manager = activity.supportFragmentManager
        val fragment = WellaRiaBottomSheet().apply {
            val bundle = Bundle()
            bundle.putString("KEY_REMOTE_CART", "CARD_ID")
            arguments = bundle
        }
        fragment.show(manager, WellaRiaBottomSheet::class.java.canonicalName)
    }
}
