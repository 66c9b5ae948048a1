/*
 * Hosts the product detail screen and only inflates activity_product_detail when it is created.
 */
package com.melvotec.consumer.feature.productdetail.ui

import android.os.Bundle
import app.feed.ui.ProductHiltActivity

class ProductDetailActivity : ProductHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
    }
}
