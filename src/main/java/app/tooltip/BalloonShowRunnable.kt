/*
 * Shows the balloon popup next to its anchor. It bails out if the balloon cannot show, marks it as
 * showing, and schedules the optional auto-dismiss. It then measures the root against the screen
 * size, sizes the window, and styles the arrow and the animations. Alignment work is posted to run
 * after this method returns, which is after showAsDropDown. Finally it derives x and y offsets
 * from the position's align mode and direction and shows the window as a drop-down of the anchor
 * view.
 */
package app.tooltip

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import animation.ViewFadeRunnable
import app.result.ArrowAlignment
import kotlin.math.roundToInt

/**
 * [BalloonShowRunnable] is used for showing the overlay balloon layout popup window.
 */
internal class BalloonShowRunnable(
    private val balloon: Balloon,
    private val anchorView: View,
    private val position: BalloonPosition
) : Runnable {

    override fun run(): Unit = with(balloon) {
        // When the balloon cannot show, no state changes, including isShowing and the dismiss
        // timer.
        if (!canShow(anchorView)) return@with
        val direction = builder.direction

        isShowing = true
        val dismissDelay = builder.dismissDelay
        // A dismissDelay of -1 means no automatic dismissal. Any other value schedules
        // dismissRunnable after that many milliseconds.
        if (dismissDelay != -1L) {
            handler.postDelayed(dismissRunnable, dismissDelay)
        }
        binding.run {
            balloon.updateContent(text, body)

            val deviceWidth = Resources.getSystem().displayMetrics.run {
                Point(widthPixels, heightPixels)
            }.x

            val widthRatio = builder.widthRatio
            // A ratio of 0 lets the content wrap, up to the configured width capped at the screen
            // width. Otherwise the width is forced to that share of the screen, so 1080 px × 0.8
            // gives exactly 864, with the fraction truncated.
            val widthSize = if (widthRatio == 0f) {
                View.MeasureSpec.makeMeasureSpec(
                    builder.width.coerceAtMost(deviceWidth),
                    View.MeasureSpec.AT_MOST
                )
            } else {
                View.MeasureSpec.makeMeasureSpec(
                    (deviceWidth * widthRatio).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            }
            val deviceHeight = Resources.getSystem().displayMetrics.run {
                Point(widthPixels, heightPixels)
            }.y

            val height = builder.height
            // Integer.MIN_VALUE marks an unset height, so the content may grow up to the screen
            // height. Any other value is used exactly.
            val heightSize =
                if (height == Integer.MIN_VALUE) View.MeasureSpec.makeMeasureSpec(deviceHeight, View.MeasureSpec.AT_MOST) else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            // Measuring happens here, before calculateWidth and calculateHeight are used for the
            // window size and for the offsets below.
            root.measure(widthSize, heightSize)

            with(bodyWindow) {
                balloon.run {
                    this@with.width = calculateWidth()
                    this@with.height = calculateHeight()
                }
                binding.text.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                binding.arrow.apply {
                    layoutParams = FrameLayout.LayoutParams(builder.getArrowWidth(), builder.getArrowHeight())
                    alpha = builder.arrowAlpha
                    setPadding(0, 0, 0, 0)
                    val arrowColor = builder.arrowColor
                    // Integer.MIN_VALUE marks an unset arrow color, in which case the tint falls
                    // back to arrowColorDefault.
                    if (arrowColor != Integer.MIN_VALUE) imageTintList =
                        ColorStateList.valueOf(arrowColor) else builder.arrowColorDefault.let {
                        ColorStateList.valueOf(it)
                    }.let { imageTintList = it }
                    outlineProvider = ViewOutlineProvider.BOUNDS
                }
                balloon.run {
                    // Posted runnables run after this method finishes, so the arrow is aligned
                    // once the window has been shown and its screen location exists. updateArrow
                    // also runs immediately.
                    body.post(ArrowAlignRunnable(this, anchorView, binding.arrow))
                    updateArrow()
                }
                arrowPopup.apply {
                    balloon.run {
                        // An unset arrow animation style falls back to a built-in style chosen
                        // only by whether the arrow alignment is START.
                        animationStyle = if (builder.arrowAnimationStyle == Integer.MIN_VALUE) {
                            when (builder.arrowAlignment) {
                                ArrowAlignment.START -> 2132017380
                                else -> 2132017382
                            }
                        } else builder.arrowAnimationStyle
                    }
                }
                // An unset motion style selects a built-in style per motion type. A set style
                // overrides the motion type entirely, including the SHOW_UP fade.
                if (builder.motionAnimationStyle == Integer.MIN_VALUE) {
                    when (builder.motionType) {
                        AnimationType.FADE -> setAnimationStyle(2132017379)
                        AnimationType.SHOW_UP -> {
                            // SHOW_UP hides the content first and posts a fade runnable with the
                            // configured duration to reveal it.
                            val v = contentView
                            val duration = builder.duration
                            v.visibility = View.INVISIBLE
                            v.post(ViewFadeRunnable(v, duration))
                            setAnimationStyle(2132017383)
                        }
                        AnimationType.CIRCULAR -> setAnimationStyle(2132017380)
                        AnimationType.ELASTIC -> setAnimationStyle(2132017384)
                        AnimationType.BOUNCE -> setAnimationStyle(2132017381)
                    }
                } else setAnimationStyle(builder.motionAnimationStyle)
                // Queued on the container after the arrow alignment, so it runs once the window is
                // showing.
                binding.container.post(UpdateStateRunnable(balloon))
            }

            // Offsets are measured against the anchor stored in the position
            val (xOff, yOff) = position.run {
                when (alignMode) {
                    AlignMode.CENTER -> 0 to 0
                    AlignMode.ALIGN_ANCHOR -> {
                        // roundToInt rounds halves up, so an anchor 101 px wide gives a half width
                        // of 51.
                        val halfOfAnchorWidth = (anchor.measuredWidth * 0.5f).roundToInt()
                        val halfOfAnchorHeight = (anchor.measuredHeight * 0.5f).roundToInt()
                        val halfOfPopupWidth = (balloon.calculateWidth() * 0.5f).roundToInt()
                        val halfOfPopupHeight = (balloon.calculateHeight() * 0.5f).roundToInt()
                        when (alignDirection) {
                            AlignDirection.LEFT -> {
                                // showAsDropDown places the popup's top-left corner at the
                                // anchor's bottom-left corner. An anchor 100 high with a popup 60
                                // high gives y -160, which puts the popup's bottom on the anchor's
                                // top.
                                val x = (halfOfAnchorWidth - halfOfPopupWidth) * direction
                                val y = -(anchor.measuredHeight + balloon.calculateHeight())
                                x to y
                            }
                            // Example: an anchor 200 wide and a popup 300 wide give x = (100 −
                            // 150) × direction = −50 × direction, which centres the popup
                            // horizontally under the anchor.
                            AlignDirection.TOP -> ((halfOfAnchorWidth - halfOfPopupWidth) * direction) to 0
                            AlignDirection.RIGHT -> {
                                // With direction 1, the popup ends at the anchor's left edge, and
                                // y centres it vertically on the anchor.
                                val x = -balloon.calculateWidth() * direction
                                val y = -(halfOfPopupHeight + halfOfAnchorHeight)
                                x to y
                            }
                            // With direction 1, the popup starts at the anchor's right edge and is
                            // vertically centred on it.
                            AlignDirection.BOTTOM -> anchor.measuredWidth * direction to -(halfOfPopupHeight + halfOfAnchorHeight)
                        }
                    }
                    AlignMode.ALIGN_BALLOON -> {
                        val halfOfAnchorWidth = (anchor.measuredWidth * 0.5f).roundToInt()
                        val halfOfAnchorHeight = (anchor.measuredHeight * 0.5f).roundToInt()
                        val halfOfPopupWidth = (balloon.calculateWidth() * 0.5f).roundToInt()
                        val halfOfPopupHeight = (balloon.calculateHeight() * 0.5f).roundToInt()
                        when (alignDirection) {
                            AlignDirection.LEFT -> {
                                // In this mode the popup edge meets the anchor's centre rather
                                // than its edge. Here the popup's bottom lands on the anchor's
                                // vertical midpoint.
                                val x = (halfOfAnchorWidth - halfOfPopupWidth) * direction
                                val y = -(balloon.calculateHeight() + halfOfAnchorHeight)
                                x to y
                            }
                            AlignDirection.TOP -> {
                                val x = (halfOfAnchorWidth - halfOfPopupWidth) * direction
                                // Raising the popup by half the anchor height puts its top at the
                                // anchor's vertical midpoint.
                                val y = -(halfOfAnchorHeight)
                                x to y
                            }
                            AlignDirection.RIGHT -> {
                                // With direction 1, an anchor 200 wide and a popup 300 wide give x
                                // = −200, which puts the popup's right edge at the anchor's
                                // centre.
                                val x = (halfOfAnchorWidth - balloon.calculateWidth()) * direction
                                val y = -(halfOfPopupHeight) - halfOfAnchorHeight
                                x to y

                            }
                            AlignDirection.BOTTOM -> {
                                // With direction 1, the popup's left edge starts at the anchor's
                                // horizontal centre.
                                val x = (halfOfAnchorWidth) * direction
                                val y = -(halfOfPopupHeight) - halfOfAnchorHeight
                                x to y
                            }
                        }
                    }
                }
            }
            // The anchor's current translation is added, truncated toward zero, so a translationX
            // of 12.7 shifts the popup by 12 px.
            bodyWindow.showAsDropDown(
                anchorView,
                xOff + anchorView.translationX.toInt(),
                yOff + anchorView.translationY.toInt()
            )
        }
    }
}
