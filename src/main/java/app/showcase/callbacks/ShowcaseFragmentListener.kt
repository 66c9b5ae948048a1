/*
 * Click listener that asks the given MissingAddressDialogFragment to show its dialog, using the
 * showcase activity's fragment manager, on every click.
 */
package app.showcase.callbacks

import android.view.View
import app.checkout.missingaddress.MissingAddressDialogFragment
import com.melvotec.consumer.feature.showcase.ShowcaseActivity

internal class ShowcaseFragmentListener(
    private val presenter: MissingAddressDialogFragment,
    private val activity: ShowcaseActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.showDialog(activity.supportFragmentManager)
    }
}
