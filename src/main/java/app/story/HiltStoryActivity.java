/*
 * Base activity for the story screen that supplies Hilt's activity component. Construction
 * registers StoryContextListener so injection runs when the first context arrives.
 * componentManager() creates the ActivityComponentManager once, on demand. The lifecycle hooks
 * fetch the saved-state holder in onCreate and clear it in onDestroy, and the view model factory
 * wraps the default one through DefaultViewModelFactories.
 */
package app.story;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltStoryActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public SavedStateHandleHolder savedStateHandleHolder;

  public HiltStoryActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the context becomes
    // available, which is when injection runs.
    addOnContextAvailableListener(new app.story.StoryContextListener(this));
  }


  @Override
  public final ActivityComponentManager componentManager() {
    // Lazy creation with double-checked locking, and because componentLock is final every caller
    // synchronizes on the same object.
    if ((this.componentManager == null)) {
      synchronized (this.componentLock) {
        if ((this.componentManager == null)) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }


  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
    // An invalid holder gets fresh extras from getDefaultViewModelCreationExtras, while a valid
    // one is left as it is.
    if (this.savedStateHandleHolder.isInvalid()) {
      this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Final, unlike onCreate, so subclasses cannot replace the clearing step, and the null check
   * covers a holder that was never fetched.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }

}
