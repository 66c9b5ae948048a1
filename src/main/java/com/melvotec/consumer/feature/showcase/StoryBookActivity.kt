/*
 * Shows one screen whose whole Compose content is ChipComposables.chipsSizesLambda, set once when
 * the activity is created.
 */
package com.melvotec.consumer.feature.showcase

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.showcase.callbacks.ChipComposables

class StoryBookActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ChipComposables.chipsSizesLambda)
    }

}
