/*
 * Single-argument callback whose behaviour is picked by the integer kind given at construction,
 * with target supplying the object it acts on. Kind 0 sends a PdpAction to the product detail view
 * model. Kind 1 shows the argument as a short toast on a ConfirmOutdoorLocationActivity. Every
 * other kind renders PDF pages from a successful load state into a lazy list scope. If target or
 * arg has the wrong type for its kind, the cast throws ClassCastException.
 */
package app.feed.ui

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import app.deleteaccount.state.PdpAction
import com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity
import io.intercom.android.sdk.ui.preview.ui.PdfLoadState
import io.intercom.android.sdk.ui.preview.ui.renderPdfPages

internal class ProductDetailEventHandler(
  private val target: Any,
  private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as ProductDetailViewModel
                val event = arg as PdpAction
                viewModel.dispatchEvent(event)
                // Kinds 0 and 1 return Unit; the else branch returns whatever renderPdfPages
                // returns.
                Unit
            }
            1 -> {
                val activity = target as ConfirmOutdoorLocationActivity
                val message = arg as String
                val defaultIndex = ConfirmOutdoorLocationActivity.DEFAULT_INDEX
                val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                toast.show()
                Unit
            }
            else -> {
                val state = target as PdfLoadState.Success
                val lazyListScope = arg as LazyListScope
                renderPdfPages(state, lazyListScope)
            }
        }
    }
}
