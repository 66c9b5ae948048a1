package app.story;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.story.StoryFragment;

/**
 * Base fragment that wraps its context and lazily creates a component manager for injection.
 */
public abstract class HiltStoryFragment extends Fragment implements ns.c_2 {
  public ks.h_2.a_2 componentContext;
  /**
   * volatile is needed for the double-checked locking in n(), so other threads see a fully built
   * manager.
   */
  public volatile ks.e_2 componentManager;
  /**
   * Set from hs.a_2.a when the wrapper is made; getContext uses it to decide whether to return
   * null.
   */
  public boolean injected = false;
  public final Object componentLock = new Object();
  /**
   * Gates the injection step so it runs at most once across both onAttach overloads.
   */
  public boolean injectedView = false;

  public HiltStoryFragment() {
    super();
  }

  public HiltStoryFragment(int layoutId) {
    super(layoutId);
  }

    @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the manager once; the inner null check stops two threads from each creating one.
   */
  @Override
  public final Object n() {
    if ((this.componentManager == null)) {
        Object obj = this.componentLock;
        synchronized (obj) {
            if ((this.componentManager == null)) {
                this.componentManager = new ks.e_2(this);
            }
        }
    }
    return this.componentManager.n();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper is created before the injector is requested.
    initComponentContext();
    if ((this.injectedView ^ true)) {
      this.injectedView = true;
      StoryFragmentInjector storyFragmentInjector = (StoryFragmentInjector) n();
      StoryFragment storyFragment = (StoryFragment) this;
      // null check on the injector
      storyFragmentInjector.getClass();
    }
  }


  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ks.h_2.a_2 activityContextWrapper = this.componentContext;
    // Fails when the fragment is attached again to a different activity. A null wrapper means this
    // is the first attach.
    A4.c_2.a((activityContextWrapper == null || ks.e_2.b(activityContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if ((this.injectedView ^ true)) {
      this.injectedView = true;
      StoryFragmentInjector storyFragmentInjector = (StoryFragmentInjector) n();
      StoryFragment storyFragment = (StoryFragment) this;
      // null check on the injector
      storyFragmentInjector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when super has no context and injected is false; otherwise it returns the
    // wrapper, creating it if needed.
    if ((super.getContext() == null && this.injected == false)) {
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
    return layoutInflater.cloneInContext(new ks.h_2.a_2(layoutInflater, this));
  }

  /**
   * Runs its body only once. Later calls keep the first wrapper and injected value even if the
   * base context changes.
   */
  public final void initComponentContext() {
    if ((this.componentContext == null)) {
      Context context = super.getContext();
      this.componentContext = new ks.h_2.a_2(context, this);
      // Read from the same base context at the moment the wrapper is built.
      this.injected = hs.a_2.a(super.getContext());
    }
  }
}
