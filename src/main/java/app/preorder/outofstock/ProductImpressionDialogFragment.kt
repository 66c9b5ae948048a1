/*
 * Shows a non-cancelable dialog that lists product tiles for a set of SKU and quantity pairs.
 * Factory.newInstance flattens the pairs into parallel SKU and quantity arrays and stores them,
 * with a serialized tracking origin, in the arguments bundle. The lazy properties rebuild the
 * pairs from those arguments on first use. onCreateView inflates the binding and builds the
 * adapter, and onViewCreated attaches both, wires the three buttons, starts observing the view
 * model and dispatches a Loaded state. showDialog shows the fragment and keeps the given callback
 * in onDismiss.
 */
package app.preorder.outofstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import alerts.UpdateCheckoutAlertState
import app.analytics.checkout.CheckoutCallback
import app.binding.OrderAgainBinding
import app.cart.model2.AvailableQuantities
import app.navigation2.ProductDetail
import app.orderdetails.productlist.SliderProductTileAdapter
import app.preload.ImpressionScrollListener
import app.ui.extensions.FirstColumnSpacingDecoration
import app.ui.extensions.observeStates
import home.events.ActionStateObserver
import javax.inject.Inject

/**
 * Argument keys written by Factory.newInstance and read back by the lazy properties below.
 */
private const val KEY_PRODUCT_SKUS = "KEY_PRODUCT_SKUS"
private const val KEY_QUANTITIES = "KEY_QUANTITIES"
private const val KEY_PRODUCT_TRACKING_ORIGIN = "KEY_PRODUCT_TRACKING_ORIGIN"

class ProductImpressionDialogFragment : BaseDialogFragment() {

    /** viewBinding: order_again */
    internal var binding: OrderAgainBinding? = null

    @Inject
    lateinit var productImpressionCandidateCapturer: ImpressionScrollListener
    /**
     * Created in onCreateView, so reading it before the view exists throws.
     */
    lateinit var adapter: SliderProductTileAdapter

    private val viewModelDelegate: Lazy<PreorderOosViewModel> = viewModels()

    internal val viewModel get() = viewModelDelegate.value

    /**
     * zip stops at the shorter list, so 3 SKUs and 2 quantities give 2 pairs; missing arguments
     * give an empty list.
     */
    private val productSkuPairs: List<AvailableQuantities> by lazy {
        val prizSkus = arguments?.getStringArray(KEY_PRODUCT_SKUS)?.toList() ?: emptyList()
        val quantities = arguments?.getLongArray(KEY_QUANTITIES) ?: longArrayOf()

        prizSkus.zip(quantities.toList()) { sku, qty -> AvailableQuantities(sku, qty) }
    }

    private val trackingOrigin: ProductDetail by lazy {
        // requireArguments throws when no bundle is set, and the non-null cast throws when the key
        // is absent.
        requireArguments().getSerializable(KEY_PRODUCT_TRACKING_ORIGIN) as ProductDetail
    }
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.myDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderAgainBinding.inflate(inflater, container, false)
        adapter = SliderProductTileAdapter(this, productImpressionCandidateCapturer, null, UpdateCheckoutAlertState(1))

        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still set; after this the binding stays
        // null until the next onCreateView.
        binding!!.itemList.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel actions such as back presses do not close the dialog.
        dialog?.setCancelable(false)

        with(binding!!) {
            itemList.adapter = adapter
            itemList.addItemDecoration(FirstColumnSpacingDecoration(itemList))
            secondaryButton.setOnClickListener(SecondaryButtonListener(this@ProductImpressionDialogFragment))
            tertiaryButton.setOnClickListener(TertiaryButtonListener(this@ProductImpressionDialogFragment))
            primaryButton.setOnClickListener(PrimaryButtonListener(this@ProductImpressionDialogFragment))
        }

        // This runs on every view creation, so Loaded is dispatched again each time the view is
        // recreated.
        viewModel.observeStates(this, ActionStateObserver(this, 1))
        viewModel.dispatchAction(ProductDialogState.Loaded(productSkuPairs, trackingOrigin))
    }

    fun showDialog(manager: FragmentManager, tag: String, callback: CheckoutCallback?) {
        // onDismiss is set only here, so a plain show() leaves it null.
        super.show(manager, tag)
        this.onDismiss = callback
    }

    object Factory {
        fun newInstance(
            productSkuPairs: List<AvailableQuantities>,
            trackingOrigin: ProductDetail
        ): ProductImpressionDialogFragment {
            return ProductImpressionDialogFragment().apply {
                // Both lists have the pairs' size, and index i in each belongs to the same pair,
                // which productSkuPairs zips back together.
                val prizSkus = ArrayList<String>(productSkuPairs.size)
                productSkuPairs.forEach {
                    prizSkus.add(it.productSKU)
                }

                val quantities = ArrayList<Long>(productSkuPairs.size)
                productSkuPairs.forEach {
                    quantities.add(it.quantity)
                }

                arguments = Bundle().apply {
                    putStringArray(KEY_PRODUCT_SKUS, prizSkus.toTypedArray())
                    putLongArray(KEY_QUANTITIES, quantities.toLongArray())
                    putSerializable(KEY_PRODUCT_TRACKING_ORIGIN, trackingOrigin)
                }
            }
        }
    }
}
