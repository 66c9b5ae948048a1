/*
 * Builds the container and label of an express checkout button on top of KlarnaButtonRenderer,
 * supplying the background, text color, label text and views that its overrides return. The button
 * is reached only through buttonView, which is nullable, so each context-dependent lookup yields
 * null when no view is available. The style is resolved again from theme and shape on every
 * access, while the two label spans are built once, lazily, and then reused. render wraps the base
 * rendering and reports success to analytics; on any Throwable it builds a fatal error, notifies
 * the event handler and sends an error analytics event instead of rethrowing.
 */
package com.selviren.mobile.sdk.core.expressbutton

import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButton
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButtonError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.analyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalytics
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class ExpressButtonRenderer(
    button: KlarnaExpressButton,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    component: SdkComponent
) : KlarnaButtonRenderer(
    buttonTheme = buttonTheme, buttonShape = buttonShape, buttonLabel = buttonLabel, component = component
) {
    /**
     * The constructor's button is held through this delegate and read back as the nullable
     * buttonView, so every use below has to cope with a null view.
     */
    private val buttonViewRef = WeakReferenceDelegate(button)
    private val buttonView: LinearLayout? by buttonViewRef

    /**
     * A getter rather than a stored value, so an AUTO theme follows the view's current night mode
     * each time; with a null view, AUTO falls back to the LIGHT styles.
     */
    private val buttonStyle: ExpressButtonStyle
        get() {
            return ExpressButtonStyle.resolve(buttonView?.context, buttonTheme, buttonShape)
        }

    /**
     * Built from the constructor's button context, so it exists even when buttonView is null. Not
     * clickable, so it does not take taps meant for the container. The text is one line, starting
     * at 16sp and auto-sized between 12sp and 16sp in 1sp steps.
     */
    private val labelView: AppCompatTextView = AppCompatTextView(button.context).apply {
        id = R.id.klarnaExpressButtonText
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        freezesText = true
        isClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
        } else {
            setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, TypedValue.COMPLEX_UNIT_SP)
        }
    }

    /**
     * The string and typeface are read on first access and cached. If buttonView is null at that
     * moment, a null typeface is passed to the span and kept for the renderer's lifetime.
     */
    private val klarnaLabelText by lazy {
        val klarnaString = button.context.getString(2131952885)
        val typeface = buttonStyle.getLogoTypeface(buttonView?.context)
        SpannableString(klarnaString).apply {
            setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same lazy caching as klarnaLabelText, but it uses the label font instead of the logo font.
     */
    private val expressCheckoutLabelText by lazy {
        val expressCheckoutString = button.resources.getString(2131952268)
        val typeface = buttonStyle.getLabelTypeface(buttonView?.context)
        SpannableString(expressCheckoutString).apply {
            setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Configures the container once per renderer. The outline follows the background drawable, so
     * the shape chosen by ExpressButtonStyle also defines the outline.
     */
    init {
        buttonView?.apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            minimumHeight = resources.getDimensionPixelSize(R.dimen.klarna_expressbutton_minimum_height)
            minimumWidth = resources.getDimensionPixelSize(R.dimen.klarna_expressbutton_minimum_width)

            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.klarna_expressbutton_padding)
            // Padding is equal on all four sides, taken from the single padding dimension.
            val verticalPadding = horizontalPadding
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            // Add the label view to the Klarna button only once
            if (indexOfChild(labelView) == -1) {
                // The label fills the container, so horizontal and vertical centering comes from
                // the label's own gravity.
                addView(labelView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }
    }

    override fun getBackgroundDrawable() = buttonStyle.getBackgroundDrawable(buttonView?.context)

    override fun getContainerView(): LinearLayout? = buttonView

    /**
     * For KLARNA_PRODUCT, the two spans are joined with a plain space, and each part keeps its own
     * typeface span, e.g. "<logo text> <label text>". For KLARNA, only the cached logo span is
     * returned.
     */
    override fun getLabelSpannable(): SpannableString {
        return when (buttonLabel) {
            KlarnaButtonLabel.KLARNA_PRODUCT -> {
                SpannableString(SpannableStringBuilder().append(klarnaLabelText).append(" ").append(expressCheckoutLabelText))
            }

            KlarnaButtonLabel.KLARNA -> klarnaLabelText
        }
    }

    override fun getTextColor() = buttonStyle.getForegroundColor(buttonView?.context)

    override fun getLabelView() = labelView

    /**
     * Catching Throwable means a rendering failure never propagates to the caller; it is only
     * reported.
     */
    override fun render() {
        try {
            super.render()
            sendAnalytics(analyticsEvent(Analytics.Event.KEB_RENDER_SUCCESS))
        } catch (e: Throwable) {
            // isFatal is always true here. sessionId is null when there is no analytics manager or
            // session.
            val error = KlarnaExpressButtonError(
                name = "KlarnaExpressButtonErrorRender",
                message = "Failed to render Klarna Express Button.",
                isFatal = true,
                sessionId = analyticsManager?.analyticsSession?.sessionId
            )
            // Notify Merchant Developer
            klarnaComponent?.eventHandler?.apply {
                // If klarnaComponent is null, return@apply leaves the block, so neither onError
                // nor the MERCHANT_CALLBACK_CALLED event is sent. The kebErrorRender event below
                // is still sent in every failure case, with the throwable's message appended.
                onError(this@ExpressButtonRenderer.klarnaComponent ?: return@apply, error)
                this@ExpressButtonRenderer.parentComponent?.sendAnalytics(
                    analyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).apply {
                        this.addPayload(
                            MerchantCallbackCalledPayload.create(
                                callbackClass = KlarnaEventHandler::class.java,
                                callbackMethodName = "onError",
                                message = error.name
                            )
                        )
                    }
                )
            }
            // Track failure
            sendAnalytics(AnalyticsEvent.createErrorAnalyticsEvent("kebErrorRender", "${error.message} Error: ${e.message}"))
        }
    }
}
