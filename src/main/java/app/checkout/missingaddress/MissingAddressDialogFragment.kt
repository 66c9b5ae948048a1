/*
 * Bottom sheet that tells the user they have no delivery address or are outside the delivery area.
 * onCreateView inflates the layout and wraps its views in a binding. onViewCreated logs a section
 * view, wires both buttons to ViewClickListener and fills in the texts for the given status. The
 * confirm listener stores a Confirmed result before dismissing, and onDismiss runs the callback
 * only when that result is present. tracker must be assigned before the view is created.
 */
package app.checkout.missingaddress

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.SectionViewedTrackEvent
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ui.binding2.DialogBinding

class MissingAddressDialogFragment(
    val type: DeliveryAddressStatus,
    val originScreen: Screen,
    val callback: () -> Unit
) : BaseBottomSheetFragment() {

    /**
     * The fragment manager rebuilds a showing sheet through this constructor after a rotation or a
     * restored process; its status, origin and callback are gone then, so onViewCreated closes it.
     */
    constructor() : this(DeliveryAddressStatus.NoAddress, Screen.Home.instance, {})

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: DialogBinding? = null
    /**
     * Written by ViewClickListener just before dismiss; onDismiss reads it and then clears it.
     */
    var result: AddressDialogState.Confirmed? = null
    /**
     * It is lateinit, so reading it in onViewCreated before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.dialog, container, false)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        var constraintLayout = view as ConstraintLayout
        var okButton: MaterialButton? = view.findViewById(R.id.primary_button)
        var cancelButton: MaterialButton? = view.findViewById(R.id.secondary_button)
        var closeButton: AppCompatImageView? = view.findViewById(R.id.close_button)
        var titleText: MaterialTextView? = view.findViewById(R.id.title_text)
        var messageText: MaterialTextView? = view.findViewById(R.id.message_text)

        if (okButton == null || cancelButton == null || closeButton == null || titleText == null || messageText == null) {
            // Report the first required view that is missing
            val missingId = when {
                okButton == null -> R.id.primary_button
                cancelButton == null -> R.id.secondary_button
                closeButton == null -> R.id.close_button
                titleText == null -> R.id.title_text
                else -> R.id.message_text
            }
            // getResourceName turns the id into its package:type/name form for the exception
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        binding = DialogBinding(constraintLayout, okButton, cancelButton, titleText, messageText)


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a confirm leaves result set; clearing it keeps a repeated dismiss from calling back
        // twice.
        if (result != null) {
            callback()
            result = null
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any saved state means the sheet was rebuilt, so it closes before logging a view event.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        tracker.track(
            SectionViewedTrackEvent(
                componentName = "missing_address",
                screenName = originScreen.route
            )
        )
        // Binding is non-null here because onCreateView ran first; the early return only guards
        // that order.
        val binding = binding ?: return
        val cancelButton = binding.secondaryButton
        val titleText = binding.titleText
        val messageText = binding.messageText

        // The secondary button confirms through action 0; the primary button browses on with 1.
        cancelButton.setOnClickListener(ViewClickListener(this, 0))
        binding.primaryButton.setOnClickListener(ViewClickListener(this, 1))

        when (type) {
            DeliveryAddressStatus.NoAddress -> {
                messageText.setText(getString(R.string.missing_address_message))
                titleText.setText(getString(R.string.missing_address_title))
            }
            DeliveryAddressStatus.NotInDeliveryArea -> {
                messageText.setText(getString(R.string.not_in_delivery_area_message))
                titleText.setText(getString(R.string.not_in_delivery_area_title))
            }
        }
    }

    fun showDialog(manager: FragmentManager) {
        // isAdded stops a second show while this instance is already attached; the tag is the
        // canonical class name.
        if (!isAdded) {
            val name = MissingAddressDialogFragment::class.java.canonicalName
            show(manager, name)
        }
    }
}
