/*
 * On the first available context, marks the story activity as injected and fetches its generated
 * component as a StoryActivityInjector, and later callbacks see the flag and do nothing.
 */
package app.story;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.story.StoryActivity;

public final class StoryContextListener implements OnContextAvailableListener {
  public final HiltStoryActivity activity;

  public StoryContextListener(HiltStoryActivity hiltStoryActivity) {
    super();
    this.activity = hiltStoryActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    final HiltStoryActivity hiltStoryActivity = activity;
    if ((hiltStoryActivity.injected ^ true)) {
      hiltStoryActivity.injected = true;
      // Both casts throw ClassCastException when the component or the activity is not of the
      // expected type, and by then injected is already true.
      StoryActivityInjector injector = (StoryActivityInjector) hiltStoryActivity.generatedComponent();
      StoryActivity storyActivity = (StoryActivity) hiltStoryActivity;
      // null check on the injector
      injector.getClass();
    }
  }
}
