package app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle callback that, once the given fragment's view is created, unregisters itself
 * and attaches that view to the container.
 */
public final class FragmentViewCallback extends FragmentManager.FragmentLifecycleCallbacks {

  public final Fragment fragment;
  public final FrameLayout container;

  public FragmentViewCallback(LoadingState host, Fragment fragment, FrameLayout container) {
    this.fragment = fragment;
    this.container = container;
  }

  /**
   * Called for every fragment whose view is created, so only the tracked fragment, matched by
   * identity, is handled.
   */
  @Override
  public final void f(@NonNull FragmentManager fragmentManager, @NonNull Fragment createdFragment, @NonNull View view) {
    if (createdFragment == fragment) {
      // Unregistering before attaching makes the attach happen at most once, even if this
      // fragment's view is created again later.
      fragmentManager.unregisterFragmentLifecycleCallbacks(this);
      LoadingState.attachToContainer(view, container);
    }
  }
}
