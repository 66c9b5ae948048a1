/*
 * Shows a tooltip balloon anchored to a view on the home screen, with its text taken from the
 * tooltip state's message resource. After a three-second wait, the function checks the fragment's
 * bottomSheetHost, which holds the message resource, anchor view id and balloon from the previous
 * call. If both the message and the anchor match, that balloon is reused; if either differs, the
 * old balloon is dismissed. Otherwise a Balloon.Builder is filled with generic defaults and then
 * overridden with app dimensions, colors and font. The new balloon is shown at the anchor, either
 * at once or through a ViewAttachListener, and the new triple is stored for the next call.
 */
package app.home

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import app.ui.resources.ColorResources
import app.delivery2.TooltipState
import app.dimens.DimenConverter
import app.fonts.FontLoader
import app.math.MathUtils
import app.tooltip.ArrowAlignMode
import app.tooltip.ArrowOrientationRule
import app.tooltip.ArrowSide
import app.tooltip.Balloon
import app.tooltip.BalloonAnimation
import app.tooltip.HighlightAnimation
import app.tooltip.IconGravity
import app.tooltip.overlay.OverlayAnimation
import app.tooltip.overlay.OverlayShape
import com.melvotec.consumer.feature.home.HomeFragment
import kotlinx.coroutines.delay
import ui.attach.PositionInfo
import ui.attach.ViewAttachListener

suspend fun HomeFragment.AddressSelectionAction(tooltipState: TooltipState, view: View) {
    // Suspends for three seconds first; if the calling coroutine is cancelled during the wait,
    // nothing below runs and no tooltip appears.
    delay(3000L)
    val resId = tooltipState.messageRes
    // requireContext throws if the fragment is no longer attached when the wait ends.
    val ctx = requireContext()
    val existing = bottomSheetHost
    if (existing != null) {
        // The same message on the same anchor reuses the tooltip already built
        val samePair = existing.start == resId && existing.end == view.id
        val existingBalloon = existing.owner
        if (samePair) {
            // A matching balloon that is already showing is left as it is; only a hidden one is
            // shown again.
            if (!existingBalloon.isShowing) {
                if (view.isAttachedToWindow) {
                    existingBalloon.showAtAnchor(view)
                } else {
                    view.addOnAttachStateChangeListener(ViewAttachListener(view, existingBalloon) { })
                }
            }
            bottomSheetHost = existing
            return
        } else if (existingBalloon.isShowing) {
            existingBalloon.dismiss()
        }
    }

    // Several properties are assigned twice and the later assignment wins. arrowPositionRules,
    // cornerRadius, backgroundColor, textColor, textGravity, textSize and text all end with the
    // resource-based values set in the lower part of this block.
    val builder = Balloon.Builder().apply {
        // Only the x of the point is kept, so the maximum width is the screen width in pixels,
        // e.g. 1080 on a 1080 by 2400 display.
        maxWidth = Point(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels,
        ).x
        height = Integer.MIN_VALUE
        isVisibleArrow = true
        arrowColor = Integer.MIN_VALUE
        // 12 dp converted to pixels and rounded, e.g. 33 px at a density of 2.75.
        arrowSize = MathUtils.round(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
        )
        arrowWidth = Integer.MIN_VALUE
        arrowHeight = Integer.MIN_VALUE
        arrowPosition = 0.5f
        arrowPositionRules = ArrowAlignMode.ALIGN_BALLOON
        arrowOrientationRules = ArrowOrientationRule.ALIGN_ANCHOR
        arrowOrientation = ArrowSide.BOTTOM
        arrowElevation = 2.5f
        backgroundColor = Color.BLACK
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
        text = ""
        textColor = Color.WHITE
        textSize = 12f
        textGravity = Gravity.CENTER
        iconGravity = IconGravity.START
        MathUtils.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics))
        MathUtils.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics))
        MathUtils.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics))
        alpha = 1.0f
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
        OverlayShape
        dismissWhenTouchOutside = true
        dismissWhenOverlayClicked = true
        isTouchable = true
        autoDismissDuration = -1L
        animationStyle = Integer.MIN_VALUE
        overlayAnimationStyle = Integer.MIN_VALUE
        balloonAnimation = BalloonAnimation.FADE
        overlayAnimation = OverlayAnimation.FADE
        circularDuration = 500L
        highlightAnimation = HighlightAnimation.NONE
        highlightAnimationStyle = Integer.MIN_VALUE
        val isRtl = ctx.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        isRtlLayout = isRtl
        // Right-to-left layouts set rtlFactor to -1; left-to-right layouts keep 1.
        rtlFactor = if (!isRtl) 1 else -1
        isFocusable = true
        isStatusBarVisible = true
        isAttachedInDecor = true
        // The fragment itself is passed as the balloon's lifecycle owner.
        lifecycleOwner = this@AddressSelectionAction
        dismissWhenClicked = true
        isVisibleOverlay = false
        marginTop = DimenConverter.pixelSize(ctx, 2131166222)
        marginLeft = DimenConverter.pixelSize(ctx, 2131166221)
        marginRight = DimenConverter.pixelSize(ctx, 2131166221)
        paddingLeft = DimenConverter.pixelSize(ctx, 2131166223)
        paddingRight = DimenConverter.pixelSize(ctx, 2131166223)
        paddingTop = DimenConverter.pixelSize(ctx, 2131166224)
        paddingBottom = DimenConverter.pixelSize(ctx, 2131166224)
        arrowPositionRules = ArrowAlignMode.ALIGN_ANCHOR
        widthRatio = 1.0f
        cornerRadius = ctx.resources.getDimension(2131166218)
        backgroundColor = ColorResources.getColor(ctx, 2131100927)
        textColor = ColorResources.getColor(ctx, 2131100524)
        textGravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Dividing the pixel dimension by scaledDensity turns it back into sp, e.g. 42 px at a
        // scaled density of 3.0 gives 14.
        textSize = ctx.resources.getDimension(2131166227) / ctx.resources.displayMetrics.scaledDensity
        val typeface = FontLoader.load(ctx, 2131296259)
        // If the font cannot be loaded, textTypeface keeps the builder's existing value.
        if (typeface != null) {
            textTypeface = typeface
        }
        text = ctx.getString(resId)
    }
    val balloon = Balloon(ctx, builder)
    // Uses the same attach handling as the reuse branch: the balloon is shown now if the anchor is
    // in a window, otherwise the view and balloon are handed to an attach-state listener.
    if (view.isAttachedToWindow) {
        balloon.showAtAnchor(view)
    } else {
        view.addOnAttachStateChangeListener(ViewAttachListener(view, balloon) { })
    }
    // Stored so that the next call can compare the message and anchor id, then reuse or dismiss
    // this balloon.
    bottomSheetHost = PositionInfo(resId, view.id, balloon)
}
