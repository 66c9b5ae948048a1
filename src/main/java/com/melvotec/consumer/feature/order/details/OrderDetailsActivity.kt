/*
 * Hosts the order details screen by inflating cart_layout_details after the base class's own
 * onCreate runs.
 */
package com.melvotec.consumer.feature.order.details

import android.os.Bundle
import app.hilt.orderdetails.HiltActivityBase

class OrderDetailsActivity : HiltActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cart_layout_details)
    }
}
