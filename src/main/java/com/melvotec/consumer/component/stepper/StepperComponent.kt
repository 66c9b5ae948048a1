/*
 * A quantity stepper view that shows a count and turns taps on its add, plus, minus and delete
 * buttons into count changes or listener actions. Taps go through increment, incrementAnimated or
 * decrement, which either forward the request to actionListener or call setCount. setCount clamps
 * the value, updates the number and delete texts, refreshes which buttons show, and sends a signal
 * on countFlow. A coroutine collects that flow, debounces it, and reports the settled count as
 * CountUpdated. The collector starts in init, is cancelled on detach and is restarted on attach.
 */
package com.melvotec.consumer.component.stepper

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.updateLayoutParams
import databinding.StepperBinding
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import pricetag.PriceTag
import pricetag.PriceTagAction

class StepperComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * With a null state, setCount changes nothing, though it still sends a signal, and
     * currentCount reads 0.
     */
    var state: StepperState? = null
    var actionListener: ((StepperAction) -> Unit)? = null
    private val currentCount: Long get() = state?.count ?: 0
    /**
     * Coroutines launched here run on the main thread, so the view and listener calls inside them
     * need no thread switch.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Carries only a signal; the collector reads currentCount when it fires. With no replay,
     * signals sent while no collector is running are dropped.
     */
    private val countFlow = MutableSharedFlow<Unit>()
    private var countJob: Job? = null

    @VisibleForTesting
    internal val binding: StepperBinding
    /**
     * Holds the default button dimension until the styleable attribute at index 0 overrides it.
     */
    private var size = resources.getDimensionPixelSize(R.dimen.stepper_button_size)

    init {
        binding = StepperBinding.inflate(LayoutInflater.from(context), this)

        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StepperComponent, 0, 0)
        size = a.getDimensionPixelSize(0, size)
        a.recycle()

        // These views are made square at size by size; the add button below gets only its height
        // set, so its width comes from the layout.
        arrayOf(
            binding.minus,
            binding.plus,
            binding.deleteButton,
            binding.number,
            binding.deleteOrCount,
            binding.countText,
        ).forEach {
            it.updateLayoutParams {
                width = size
                height = size
            }
        }
        binding.add.updateLayoutParams { height = size }

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Animates the visibility changes that updateVisibility makes inside stepperLayout.
        binding.stepperLayout.layoutTransition = LayoutTransition()
        binding.deleteButton.clipToOutline = true
        binding.stepperLayout.setBackgroundResource(R.drawable.default_container)
        binding.minus.isHapticFeedbackEnabled = true
        binding.plus.isHapticFeedbackEnabled = true
        binding.deleteButton.isHapticFeedbackEnabled = true
        binding.add.isHapticFeedbackEnabled = true
        // Add steps up without the switcher animation, plus steps up with it, and minus and delete
        // both step down.
        binding.run {
            add.setOnClickListener { increment() }
            minus.setOnClickListener { decrement() }
            plus.setOnClickListener { incrementAnimated() }
            deleteButton.setOnClickListener { decrement() }
        }

        countJob = collectCount()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when no collector is active, so two collectors never report the same
        // change twice.
        if (countJob?.isActive != true) countJob = collectCount()
    }

    override fun onDetachedFromWindow() {
        countJob?.cancel()
        super.onDetachedFromWindow()
    }

    // Reports the count to the listener once rapid changes have settled.
    private fun collectCount(): Job = scope.launch {
        // Each signal restarts a 300 ms wait. For example, three taps 100 ms apart send one
        // CountUpdated, carrying the count after the third tap.
        countFlow.debounce(300).collectLatest {
            actionListener?.invoke(StepperAction.CountUpdated(currentCount))
        }
    }

    fun setCount(newCount: Long) {
        state?.let { currentState ->
            val countValue = if (newCount <= 0) 0L else min(newCount, currentState.maxLimit)

            if (currentState.count != countValue) {
                state = currentState.copy(count = countValue)
                // When coming up from 0, the text is replaced through setCurrentText; other
                // changes go through setText, alongside the animations the callers set.
                if (currentState.count == 0L) {
                    binding.number.setCurrentText(countValue.toString())
                } else {
                    binding.number.setText(countValue.toString())
                }
                binding.deleteButton.text = countValue.toString()
            }
        }
        // Runs even when the count was unchanged or state is null, so a report still goes out
        // after the debounce.
        updateVisibility()
        scope.launch {
            countFlow.emit(Unit)
        }
    }

    private fun increment() {
        val incrementNumber = currentCount + 1

        // With any price tag present, the count is left unchanged and the requested quantity goes
        // to the listener as UpdateOosCount.
        state?.let { state ->
            if (state.priceTag != null) {
                val quantityChange = PriceTagAction.QuantityChanged(incrementNumber)
                actionListener?.invoke(
                    StepperAction.UpdateOosCount(state.priceTag, quantityChange),
                )
                return
            }
        }

        // At the limit, the count stays put and PlusClicked is sent instead. For example, with
        // maxLimit 5 and count 5, the listener gets PlusClicked(5).
        if (state == null || currentCount != state?.maxLimit) {
            setCount(incrementNumber)
            binding.add.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        } else {
            actionListener?.invoke(
                StepperAction.PlusClicked(
                    count = currentCount,
                ),
            )
        }
    }

    /**
     * Follows the same rules as increment, but first sets the upward switcher animation and gives
     * haptic feedback on plus.
     */
    private fun incrementAnimated() {
        val incrementNumber = currentCount + 1

        state?.let { state ->
            if (state.priceTag != null) {
                val quantityChange = PriceTagAction.QuantityChanged(incrementNumber)
                actionListener?.invoke(
                    StepperAction.UpdateOosCount(state.priceTag, quantityChange),
                )
                return
            }
        }

        if (state == null || currentCount != state?.maxLimit) {
            binding.number.apply {
                setInAnimation(this@StepperComponent.context, R.anim.number_up_in)
                setOutAnimation(this@StepperComponent.context, R.anim.number_up_out)
            }
            setCount(incrementNumber)
            binding.plus.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        } else {
            actionListener?.invoke(
                StepperAction.PlusClicked(
                    count = currentCount,
                ),
            )
        }
    }

    private fun decrement() {
        // At count 0 this is -1, which setCount clamps back to 0.
        val decrementNumber = currentCount - 1

        state?.let { state ->
            if (state.priceTag is PriceTag.AallStockOosStepperVariant || state.priceTag is PriceTag.BnplStockOosStepperVariant) {
                val quantityChange = PriceTagAction.QuantityChanged(decrementNumber)
                actionListener?.invoke(
                    StepperAction.UpdateOosCount(state.priceTag, quantityChange),
                )
                return
            }
        }

        // Steps that stay above 0 use the downward animation. A step to 0 in Textual style slides
        // and resets the switcher. For example, count 1 to 0 in Textual style then makes
        // updateVisibility show the add button.
        if (decrementNumber > 0) {
            binding.number.apply {
                setInAnimation(this@StepperComponent.context, R.anim.number_down_in)
                setOutAnimation(this@StepperComponent.context, R.anim.number_down_out)
            }
        } else if (state?.style == StepperState.StepperStyle.Textual) {
            binding.number.apply {
                setInAnimation(this@StepperComponent.context, R.anim.slide_from_right)
                setOutAnimation(this@StepperComponent.context, R.anim.slide_from_right)
                reset()
            }
        }
        setCount(decrementNumber)
        // The feedback comes from minus even when the delete button triggered the call.
        binding.minus.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    /** Shows [state] as given: its count (not reported back) and, for Disabled, buttons that are off. */
    fun render(state: StepperState) {
        // Stored as given, without the clamping that setCount applies.
        this.state = state
        binding.number.setCurrentText(state.count.toString())
        binding.deleteButton.text = state.count.toString()
        listOf(binding.add, binding.minus, binding.plus, binding.deleteButton).forEach {
            // The buttons are enabled for every style except Disabled.
            it.isEnabled = state.style != StepperState.StepperStyle.Disabled
        }
        updateVisibility()
    }

    fun updateVisibility() {
        // Textual style at 0 shows only the add button. Any count above 0 shows full-width minus,
        // number and plus. Other styles at 0 shrink to wrap content with only plus shown.
        if (state?.style == StepperState.StepperStyle.Textual && currentCount == 0L) {
            binding.add.visibility = VISIBLE
            // INVISIBLE keeps the stepper's space, so the add button takes its place without a
            // layout jump.
            binding.stepperLayout.visibility = INVISIBLE
        } else {
            binding.add.visibility = INVISIBLE
            binding.stepperLayout.visibility = VISIBLE
            if (currentCount > 0) {
                binding.countTextCentered.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.END
                    }
                binding.stepperLayout.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.END
                    }
                listOf(
                    binding.minus,
                    binding.plus,
                    binding.number,
                ).forEach {
                    it.visibility = VISIBLE
                }
                binding.deleteButton.visibility = GONE
            } else {
                binding.countTextCentered.layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.END
                    }
                binding.stepperLayout.layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.END
                    }
                listOf(
                    binding.minus,
                    binding.number,
                    binding.deleteButton,
                ).forEach {
                    it.visibility = GONE
                }
                binding.plus.visibility = VISIBLE
            }
        }
    }
}
