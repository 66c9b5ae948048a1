package com.melvotec.consumer.component.productbox

import android.view.View
import app.cart.model.OosExperimentVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pricetag.PriceTag

/**
 * A sold-out product box: in CONTROL it shows the sold-out label over a dimmed image; in the
 * bottom-sheet variants its plus is handed on as an out-of-stock change, while an in-stock box counts;
 * a box bound again shows no sold-out label left from its earlier product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductBoxTest {

    private fun state(soldOut: Boolean, variant: OosExperimentVariant) = ProductBoxState(
        productId = "sku-1", productName = "Milk", image = "", currentPrice = "1,00 €",
        quantity = 1, maxQuantity = 5, stockStatus = variant, isSoldOut = soldOut,
    )

    @Test
    fun soldOutStateAndStepper() {
        val box = GridProductBoxComponent(RuntimeEnvironment.getApplication())
        val actions = mutableListOf<ProductBoxAction>()
        box.actionListener = { actions += it }

        box.bind(state(soldOut = true, variant = OosExperimentVariant.CONTROL))
        assertEquals(View.VISIBLE, box.binding.labelSoldOut.visibility)
        assertEquals(0.6f, box.binding.imageView.alpha)

        box.bind(state(soldOut = true, variant = OosExperimentVariant.BOTTOM_SHEET))
        box.binding.stepperComponent.binding.plus.performClick()
        assertEquals(1L, box.binding.stepperComponent.state?.count)
        assertEquals(PriceTag.AallStockOosStepperVariant, (actions.single() as ProductBoxAction.OutOfStockQuantityChanged).priceTag)

        box.bind(state(soldOut = false, variant = OosExperimentVariant.BOTTOM_SHEET))
        box.binding.stepperComponent.binding.plus.performClick()
        assertEquals(2L, box.binding.stepperComponent.state?.count)
        assertEquals(1, actions.size)
    }

    @Test
    fun reboundSliderBoxDropsTheEarlierSoldOutLabel() {
        val box = SliderProductBoxComponent(RuntimeEnvironment.getApplication())
        box.bindState(state(soldOut = true, variant = OosExperimentVariant.CONTROL))
        box.bindState(state(soldOut = false, variant = OosExperimentVariant.BOTTOM_SHEET))
        assertEquals(View.GONE, box.binding.labelSoldOut.visibility)
        assertEquals(1f, box.binding.imageView.alpha)
    }
}
