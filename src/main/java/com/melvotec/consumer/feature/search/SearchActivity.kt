/*
 * Hosts the search screen by inflating ActivitySearchBinding and setting its root view as the
 * activity content.
 */
package com.melvotec.consumer.feature.search

import android.os.Bundle
import app.search.HiltActivityBase

class SearchActivity : HiltActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySearchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
}
