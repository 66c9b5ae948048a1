/*
 * A Hilt entry-point activity that shows the cart by inflating ActivityCartBinding and setting its
 * root as the content view after base setup.
 */
package com.melvotec.consumer.feature.cart

import android.os.Bundle
import app.cart.di.CartActivityBase
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCartBinding

@AndroidEntryPoint
class CartActivity : CartActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCartBinding.inflate(layoutInflater).root)
    }
}
