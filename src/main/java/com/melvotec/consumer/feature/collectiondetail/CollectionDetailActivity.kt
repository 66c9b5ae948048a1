/*
 * Inflates the activity layout, refuses to continue unless it holds the fragment container view,
 * and only then sets it as the content view.
 */
package com.melvotec.consumer.feature.collectiondetail

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.cart.view.CollectionDetailActivityBase
import app.view.root.ViewFinder

class CollectionDetailActivity : CollectionDetailActivityBase(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and not attached, so it gets no parent layout params
        // until setContentView.
        val view: View = layoutInflater.inflate(2131558445, null, false)
        // The layout has to contain the container that hosts the collection detail fragment
        if ((ViewFinder.findChildView(2131362096, view) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(2131362096)
            // The ID is resolved to its resource name only for the message; throwing here stops
            // onCreate before any content is set.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        setContentView(view as ConstraintLayout)
    }
}
