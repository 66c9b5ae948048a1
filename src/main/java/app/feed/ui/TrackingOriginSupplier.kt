/*
 * No-argument supplier whose result depends on the integer kind. Kind 0 resolves the product
 * detail tracking origin. It first reads a JSON string under "originScreen" in the fragment's
 * arguments and parses it with Moshi. When that string is absent or parses to null, it falls back
 * to a parcelable with the same key on the activity's intent. Every other kind sends
 * SelectOrderPlanning to a toolbar's action listener and returns Unit.
 */
package app.feed.ui

import app.navigation2.ProductDetail as TrackingOrigin
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeAction
import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent
import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment
import com.melvotec.consumer.library.navawareroute.models.ProductTrackingOriginDto
import com.melvotec.consumer.library.navawareroute.models.toTrackingOrigin
import com.squareup.moshi.internal.Util

internal class TrackingOriginSupplier(
  private val target: Any,
  private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ProductDetailFragment
                val args = fragment.requireArguments()
                // requireArguments throws IllegalStateException if the fragment has no arguments;
                // only a missing key yields null here.
                val originJson = args.getString("originScreen")
                val origin = run {
                    if (originJson == null) {
                        null
                    } else {
                        val moshi = fragment.moshi
                        // Malformed JSON makes fromJson throw rather than return null, so the
                        // intent fallback is not tried in that case.
                        val adapter = moshi.adapter<ProductTrackingOriginDto>(ProductTrackingOriginDto::class.java, Util.NO_ANNOTATIONS, null as String?)
                        adapter.fromJson(originJson)?.toTrackingOrigin()
                    }
                } ?: checkNotNull(fragment.requireActivity().intent.getParcelableExtra<TrackingOrigin>("originScreen"))
                origin
            }
            else -> {
                val component = target as ToolbarHomeComponent
                val callback = ToolbarHomeComponent.defaultValue
                // The safe call means nothing happens when no action listener is set, and Unit is
                // still returned.
                component.actionListener?.invoke(ToolbarHomeAction.SelectOrderPlanning)
                Unit
            }
        }
    }
}
