/*
 * Renders an InfoState in a vertical layout as a title, deposit and packaging-fee notes, current
 * and struck-through old prices, base price and an optional promo label. Two XML attributes read
 * at inflation set the title's max lines and whether a promo label may appear at all. bindState
 * skips equal states. Otherwise it reapplies the title style and recolours the title, deposit, fee
 * and price labels, so colours from an earlier bind do not carry over.
 */
package com.melvotec.consumer.component.productbox.info

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pickery.app.R
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setTextOrHide
import kotlin.jvm.JvmOverloads
import productboxbinding.InfoBinding

class InfoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    internal val binding: InfoBinding
    var state: InfoState? = null
        private set
    /**
     * Set from styleable index 0 in init; while false, the promo label stays hidden even when the
     * state carries one.
     */
    internal var labelProductInfoVisible = false
    var actionListener: ((Unit) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.info_component, this)
        binding = InfoBinding.bind(this)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL

        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.InfoComponent)
        // Indices follow the InfoComponent styleable order: 1 is the title's max lines (default 2)
        // and 0 is the promo flag (default false).
        binding.labelTitle.maxLines = attrsArray.getInteger(1, 2)
        labelProductInfoVisible = attrsArray.getBoolean(0, false)
        attrsArray.recycle()
    }

    fun bindState(state: InfoState) {
        if (this.state == state) return
        this.state = state

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The style is applied before the colouring block below, so the explicit colour set
            // there is the one that remains.
            binding.labelTitle.setTextAppearance(R.style.BodyM_Neutral900)
        } else {
            binding.labelTitle.setTextAppearance(context, R.style.BodyM_Neutral900)
        }

        binding.labelTitle.text = state.title

        with(binding.labelDeposit) {
            if (state.deposit.isNotEmpty()) {
                isVisible = true
                val part1 = context.getString(R.string.recycling_deposit_excluded)
                val part2 = context.getString(R.string.recycling_deposit_excluded_param)
                // The placeholder is itself a string resource and is replaced textually. For
                // example, a template "plus X deposit" with placeholder "X" and deposit "0.25"
                // becomes "plus 0.25 deposit".
                text = part1.replace(part2, state.deposit)
            } else {
                isGone = true
            }
        }

        with(binding.labelPackagingFee) {
            val packagingFee = state.packagingFee
            // Unlike deposit, this field may be null; both null and empty hide the label.
            if (packagingFee.isNullOrEmpty()) {
                isGone = true
            } else {
                isVisible = true
                text = context.getString(R.string.sup_deposit_excluded).replace(
                    context.getString(R.string.sup_deposit_excluded_param),
                    packagingFee
                )
            }
        }

        // An empty oldPrice counts as not discounted here, while the old-price label below is
        // shown for any non-null value.
        val discounted = !state.oldPrice.isNullOrEmpty()

        with(binding) {
            // Greyed out takes precedence over the discount colour: all five labels use
            // neutral_600 regardless of oldPrice.
            if (state.isGreyedOut) {
                setTextColorRes(labelTitle, R.color.neutral_600)
                setTextColorRes(labelDeposit, R.color.neutral_600)
                setTextColorRes(labelCurrentPrice, R.color.neutral_600)
                setTextColorRes(labelPackagingFee, R.color.neutral_600)
                setTextColorRes(labelBasePriceWithUnit, R.color.neutral_600)
            } else {
                setTextColorRes(labelTitle, R.color.neutral_900)
                setTextColorRes(labelDeposit, R.color.neutral_800)
                setTextColorRes(labelPackagingFee, R.color.neutral_800)
                setTextColorRes(labelBasePriceWithUnit, R.color.neutral_800)

                if (discounted) {
                    setTextColorRes(labelCurrentPrice, R.color.primary_500)
                } else {
                    setTextColorRes(labelCurrentPrice, R.color.neutral_900)
                }
            }

            labelCurrentPrice.text = state.currentPrice
        }

        with(binding.labelOldPrice) {
            if (state.oldPrice != null) {
                text = state.oldPrice
                // The flag is OR-ed into the existing paint flags, so other flags survive; when
                // oldPrice is null, the label is only hidden.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                isVisible = true
            } else {
                isGone = true
            }
        }

        binding.labelBasePriceWithUnit.setTextOrHide(state.basePriceWithUnit)

        with(binding.labelPromo) {
            val promo = state.promoLabel
            if (promo != null && labelProductInfoVisible) {
                isVisible = true
                text = promo.text
                // The colour comes from the promo's own resource and is reapplied on every bind.
                setTextColorRes(this, promo.colorRes)
            } else {
                isVisible = false
            }
        }
    }
}
