/*
 * Base fragment that supplies a wrapped context, a lazily built FragmentComponentManager and a
 * one-time injection of SearchFragment. Both onAttach overloads build the context wrapper first,
 * then inject through SearchFragmentInjector, guarded by fragmentInjected. The Activity overload
 * also checks that an existing wrapper belongs to the same activity. getContext and
 * onGetLayoutInflater hand out wrapped contexts tied to this fragment.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.search.SearchFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach by ensureContextWrapper and kept afterwards; null before that.
   */
  public ContextWrapper contextWrapper;
  /**
   * Holds the FragmentGetContextFix flag read when the wrapper is built, not whether injection
   * happened.
   */
  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards inject so it runs once even though both onAttach overloads reach it.
   */
  public boolean fragmentInjected = false;

  public HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public HiltFragmentBase() {
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag unset this returns null; otherwise it returns the wrapper,
    // building it if needed.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Same double-checked locking as the activity base, with the volatile field publishing the
    // built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection; the flag check lets only the first of the two onAttach
    // overloads inject.
    ensureContextWrapper();

    if (!fragmentInjected) {
      fragmentInjected = true;
      ((SearchFragmentInjector) generatedComponent()).inject((SearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater onto a wrapper of its own context, so views inflated through it get a
    // fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Only the first call builds; later calls keep the first wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach whose activity differs from the new one fails this check; a
    // first attach, with a null wrapper, always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContextWrapper();

    if (!fragmentInjected) {
      fragmentInjected = true;
      ((SearchFragmentInjector) generatedComponent()).inject((SearchFragment) this);
    }
  }
}
