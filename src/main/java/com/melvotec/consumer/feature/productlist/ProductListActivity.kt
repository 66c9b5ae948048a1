/*
 * Hosts the product list screen by inflating activity_product_list after the base class's
 * onCreate.
 */
package com.melvotec.consumer.feature.productlist

import android.os.Bundle
import app.inject.InjectedActivity

class ProductListActivity : InjectedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
    }
}
