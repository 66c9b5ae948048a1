package app.preorder.outofstock

import android.view.View

/**
 * The unavailable-products dialog's buttons (ActionStateObserver shows them by state): the primary
 * one keeps a partly available product's available amount, the tertiary one removes it, the
 * secondary one takes the sold-out products out of the cart (PreorderOosViewModel's Initial,
 * Closed and Failed).
 */
class PrimaryButtonListener(private val fragment: ProductImpressionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.dispatchAction(ProductDialogState.Initial)
}

class TertiaryButtonListener(private val fragment: ProductImpressionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.dispatchAction(ProductDialogState.Closed)
}

class SecondaryButtonListener(private val fragment: ProductImpressionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.dispatchAction(ProductDialogState.Failed)
}
