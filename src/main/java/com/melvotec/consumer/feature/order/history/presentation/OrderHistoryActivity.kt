/*
 * Shows the order history screen by inflating its view-binding layout as content once the base
 * activity's onCreate has run.
 */
package com.melvotec.consumer.feature.order.history.presentation

import android.os.Bundle
import com.melvotec.consumer.feature.order.history.databinding.OrderHistoryLayoutBinding
import orderhistory.OrderHistoryBaseActivity

class OrderHistoryActivity : OrderHistoryBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(OrderHistoryLayoutBinding.inflate(layoutInflater).root)
    }
}
