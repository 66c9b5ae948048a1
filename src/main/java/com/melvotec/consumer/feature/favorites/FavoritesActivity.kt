/*
 * Hosts the favourites screen: on creation it inflates the activity layout through view binding
 * and sets its root as content.
 */
package com.melvotec.consumer.feature.favorites

import android.os.Bundle
import databinding.ActivityFavoritesBinding
import app.favorites.handlers.FavoritesHiltActivity

class FavoritesActivity : FavoritesHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
