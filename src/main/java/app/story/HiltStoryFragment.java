package app.story;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.melvotec.consumer.feature.story.StoryFragment;

/**
 * Base fragment that wraps its context and lazily creates a component manager for injection.
 */
public abstract class HiltStoryFragment extends Fragment implements GeneratedComponentManager<Object> {
  public Context componentContext;
  /**
   * volatile is needed for the double-checked locking in generatedComponent(), so other threads
   * see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Set from FragmentGetContextFix when the wrapper is made; getContext uses it to decide whether
   * to return null.
   */
  public boolean contextReady = false;
  public final Object componentLock = new Object();
  /**
   * Gates the injection step so it runs at most once across both onAttach overloads.
   */
  public boolean injected = false;

  public HiltStoryFragment() {
    super();
  }

  public HiltStoryFragment(int layoutId) {
    super(layoutId);
  }

    @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the manager once; the inner null check stops two threads from each creating one.
   */
  @Override
  public final Object generatedComponent() {
    if ((this.componentManager == null)) {
        synchronized (this.componentLock) {
            if ((this.componentManager == null)) {
                this.componentManager = new FragmentComponentManager(this);
            }
        }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper is created before the injector is requested.
    initComponentContext();
    if ((this.injected ^ true)) {
      this.injected = true;
      StoryInjector storyFragmentInjector = (StoryInjector) generatedComponent();
      StoryFragment storyFragment = (StoryFragment) this;
      // null check on the injector
      storyFragmentInjector.getClass();
    }
  }


  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final Context activityContextWrapper = this.componentContext;
    // Fails when the fragment is attached again to a different activity. A null wrapper means this
    // is the first attach.
    Preconditions.checkState((activityContextWrapper == null || FragmentComponentManager.findActivity(activityContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if ((this.injected ^ true)) {
      this.injected = true;
      StoryInjector storyFragmentInjector = (StoryInjector) generatedComponent();
      StoryFragment storyFragment = (StoryFragment) this;
      // null check on the injector
      storyFragmentInjector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when super has no context and contextReady is false; otherwise it returns
    // the wrapper, creating it if needed.
    if ((super.getContext() == null && this.contextReady == false)) {
      return null;
    }
    initComponentContext();
    return this.componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater so views inflated for this fragment get a context wrapper tied to this
    // fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Runs its body only once. Later calls keep the first wrapper and contextReady value even if the
   * base context changes.
   */
  public final void initComponentContext() {
    if ((this.componentContext == null)) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Read from the same base context at the moment the wrapper is built.
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
