/*
 * Hosts the recipe detail screen: it gets a lifecycle-scoped view model and renders the Compose
 * screen with that view model and an event handler bound to this activity.
 */
package com.melvotec.consumer.feature.recipedetail.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ui2.BaseActivity
import recipeui.RecipeDetailScreen

class RecipeDetailActivity : BaseActivity() {

    private val viewModel: RecipeDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            RecipeDetailScreen(
                viewModel = viewModel,
                eventHandler = RecipeDetailEventHandler(this)
            )
        }
    }
}
