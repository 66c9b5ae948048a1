/*
 * One-shot attach listener. On the first attach it unregisters itself, then calls ViewCompat.b0 on
 * the view. Detach is ignored.
 */
package app.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
  @Override
  public final void onViewAttachedToWindow(@NonNull View view) {
    view.removeOnAttachStateChangeListener(this);
    ViewCompat.b0(view);
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {}
}
