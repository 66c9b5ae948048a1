/*
 * Runs HiltStoryActivity's creation first, then sets activity_story as the content view.
 */
package com.melvotec.consumer.feature.story

import android.os.Bundle
import app.story.HiltStoryActivity

class StoryActivity : HiltStoryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story)
    }
}
