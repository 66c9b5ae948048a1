/*
 * Shows a full-screen dialog filled from a DialogState and reports button presses as DialogAction
 * values. bind stores the listener, redraws the views only when the state has changed, and then
 * shows the dialog. Each press reports its action once and dismisses the dialog. Dismissing clears
 * the listener, so every showing needs a fresh bind.
 */
package app.waitlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import databinding.SpecialDialogBinding

/**
 * Alert dialog that is presented to users. Its content is set through [DialogState].
 */
@Deprecated("This dialog is deprecated.")
class WaitlistDialog(context: Context) : AppCompatDialog(context, app.ui.R.style.FullscreenDialog) {

    private val binding = SpecialDialogBinding.inflate(layoutInflater)
    var actionListener: ((DialogAction) -> Unit)? = null
        private set
    private var state: DialogState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.primaryButton.setOnClickListener {
            actionListener?.invoke(DialogAction.Retry)
            dismiss()
        }

        binding.secondaryButton.setOnClickListener {
            actionListener?.invoke(DialogAction.Dismiss)
            dismiss()
        }
    }

    fun bind(newState: DialogState, onClick: (DialogAction) -> Unit) {

        this.actionListener = onClick

        // An equal data-class state skips the redraw, but the dialog is still shown below.
        if (this.state != newState) {

            this.state = newState

            setCancelable(newState.cancellable)

            // subtitleView receives the state's title and titleView its subtitle. tertiaryButton
            // carries secondaryText, and the binding's secondaryButton, which reports Dismiss, is
            // shown only for cancellable states.
            val title = binding.subtitleView
            val subtitle = binding.titleView
            val primaryButton = binding.primaryButton
            val secondaryButton = binding.tertiaryButton
            val vanishButton = binding.secondaryButton

            title.text = newState.title
            subtitle.text = newState.subtitle
            primaryButton.text = newState.actionText

            if (newState.secondaryText != null) {
                secondaryButton.text = newState.secondaryText
                secondaryButton.visibility = View.VISIBLE
                // Pressing the secondary-text button reports Retry, the same action as the primary
                // button.
                secondaryButton.setOnClickListener {
                    actionListener?.invoke(DialogAction.Retry)
                    dismiss()
                }
            } else {
                secondaryButton.visibility = View.GONE
            }

            val icon = binding.iconView
            // A null iconRes hides the icon. Otherwise the resource is set before the view is made
            // visible.
            icon.visibility = newState.iconRes?.let {
                icon.setImageResource(it)
                View.VISIBLE
            } ?: View.GONE
            vanishButton.visibility = if (newState.cancellable) View.VISIBLE else View.GONE
        }

        show()
    }

    override fun dismiss() {
        super.dismiss()
        actionListener = null
    }
}
