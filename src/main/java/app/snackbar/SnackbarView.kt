/*
 * Card view that shows a snackbar's icon, text and action button, styled per message kind. The
 * init block inflates the layout, keeps its binding and fixes width, bottom margin, corner radius
 * and elevation. bindState then restyles the same views for each message, and setAction wires the
 * action button; both can be called again on the same view.
 */
package app.snackbar

import app.ui.extensions.setTextColorRes
import app.ui.extensions.setTextOrHide
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.snackbar.databinding.SnackbarViewBinding
import app.ui.R as UiR
import app.ui.card.BaseCardView
import app.ui.resources.ColorResources

/**
 * For the given types of messages that we send to the bar specify what the UI should look like
 * I.E. red background, shows warning icon etc...
 */
public class SnackbarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : BaseCardView(context, attrs) {

	/**
	 * Set once in init after inflation; every later call reaches the views through it.
	 */
	private val binding: SnackbarViewBinding

	init {
		LayoutInflater.from(context).inflate(R.layout.snackbar_view, this)
		binding = SnackbarViewBinding.bind(this)

		// Full width and content height; left, top and right keep the new params' own values, and
		// only the bottom margin comes from a dimension.
		val layoutParams = FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		).apply {
			setMargins(
				/* left = */ leftMargin,
				/* top = */ topMargin,
				/* right = */ rightMargin,
				/* bottom = */ context.resources.getDimensionPixelSize(UiR.dimen.default_offset_1_5)
			)
		}

		setLayoutParams(layoutParams)
		setRadius(context.resources.getDimension(UiR.dimen.corner_radius))
		setElevation(0f)
	}

	/**
	 * Each branch sets background, icon image, text and text colors, overwriting an earlier call's
	 * values.
	 */
	public fun bindState(message: SnackbarMessage) {
		when (message) {
			is SnackbarMessage.SuccessMessage -> {
				binding.container.setBackgroundResource(UiR.drawable.snackbar_view_background_green)

				binding.icon.apply {
					setImageResource(UiR.drawable.ic_check_circle)
					setColorFilter(
						/* color = */ ColorResources.getColor(context, UiR.color.green_snackbar_foreground),
						/* mode = */ PorterDuff.Mode.SRC_IN
					)
				}
				binding.text.apply {
					setText(message.message)
					setTextColorRes(UiR.color.green_snackbar_foreground)
				}

				binding.action.setTextColorRes(UiR.color.green_snackbar_foreground)
			}

			is SnackbarMessage.InfoMessage -> {
				binding.container.setBackgroundResource(UiR.drawable.snackbar_view_background_blue)

				// Unlike the other branches, no color filter is set here, so one left by an
				// earlier bindState call stays on the icon.
				binding.icon.setImageResource(UiR.drawable.ic_info)
				binding.text.apply {
					setText(message.message)
					setTextColorRes(UiR.color.black)
				}

				binding.action.setTextColorRes(UiR.color.black)
			}

			is SnackbarMessage.FailureMessage -> {
				binding.container.setBackgroundResource(UiR.drawable.snackbar_view_background_red)

				binding.icon.apply {
					setImageResource(UiR.drawable.ic_warning_circle)
					setColorFilter(
						/* color = */ ColorResources.getColor(context, UiR.color.green_snackbar_foreground),
						/* mode = */ PorterDuff.Mode.SRC_IN
					)
				}
				binding.text.apply {
					setText(message.message)
					setTextColorRes(UiR.color.green_snackbar_foreground)
				}

				binding.action.setTextColorRes(UiR.color.green_snackbar_foreground)
			}
		}
	}

	/**
	 * The click listener replaces any earlier one and is set whatever label is given.
	 */
	public fun setAction(label: String, listener: () -> Unit) {
		binding.action.setTextOrHide(label)
		binding.action.setOnClickListener { listener() }
	}
}
