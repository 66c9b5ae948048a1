/*
 * Renders an OrderStatusState into the inflated order-status layout: an icon, a title coloured by
 * phase, an optional subtitle and, for completed phases only, a clock time. bindState is the
 * single entry point. It records the state first and returns early when an equal state is already
 * bound, so rebinding unchanged data does no view work.
 */
package com.melvotec.consumer.component.orderstatus

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvotec.consumer.component.orderstatus.OrderStatusState.Phase.Active
import com.melvotec.consumer.component.orderstatus.OrderStatusState.Phase.Completed
import com.melvotec.consumer.component.orderstatus.OrderStatusState.Phase.Inactive
import orderstatusbinding.OrderStatusBinding
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setTextOrHide
import java.text.SimpleDateFormat
import java.util.Date

internal class OrderStatusComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    internal val binding: OrderStatusBinding =
        OrderStatusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * "H:mm" gives a 24-hour time without a leading zero on the hour, formatted in the device's
     * default time zone; 3_600_000 ms in a UTC zone prints 1:00.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("H:mm")

    var actionListener: ((Unit) -> Unit)? = null

    var state: OrderStatusState? = null
        private set

    fun bindState(state: OrderStatusState) {
        // Comparison uses OrderStatusState equality, so only a changed state reaches the views
        // below.
        if (this.state == state) return
        this.state = state
        val imgIcon = binding.imgIcon
        val txtTitle = binding.txtTitle
        val txtMessage = binding.txtMessage
        val txtTimestamp = binding.txtTimestamp

        imgIcon.setImageResource(state.iconRes.value)

        txtTitle.setTextColorRes(
            when (state.phase()) {
                Inactive -> ui.constants.R.color.palette_neutral3
                Active -> 2131100564
                Completed -> ui.constants.R.color.palette_secondary1
            },
        )
        txtTitle.setText(state.textRes.value)

        // The subtitle text is assigned even when hasSubtitle hides the view.
        txtMessage.visibility = if (state.hasSubtitle()) View.VISIBLE else View.GONE
        txtMessage.text = state.subtitle

        // Only Completed shows the timestamp row. A timestamp of zero or less passes null to
        // setTextOrHide instead of formatting the epoch.
        if (state.phase() == Completed) {
            txtTimestamp.visibility = VISIBLE
            val timestamp = state.timestampMillis()
            val timestampText =
                if (timestamp > 0) dateFormat.format(Date(timestamp)) else null
            txtTimestamp.setTextOrHide(timestampText)
        } else {
            txtTimestamp.visibility = GONE
        }
    }
}
