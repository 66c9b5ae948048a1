/*
 * Hosts the category screen: once the base class has created the activity, it inflates the
 * screen's view binding and sets the binding's root as the content view.
 */
package com.melvotec.consumer.feature.category

import android.os.Bundle
import app.category.HiltCategoryActivity
import com.melvotec.consumer.feature.category.databinding.ActivityCategoryBinding

class CategoryActivity : HiltCategoryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
