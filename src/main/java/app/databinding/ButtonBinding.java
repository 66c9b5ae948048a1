/*
 * Pairs a ButtonContainer root with the MaterialButton it holds. Both references are fixed at
 * construction, and getRoot returns the container as a plain View.
 */
package app.databinding;

import ui.list.ButtonContainer;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements HasRootView {
   @NonNull
   public final MaterialButton button;
   @NonNull
   public final ButtonContainer root;

   public ButtonBinding(@NonNull ButtonContainer container, @NonNull MaterialButton materialButton) {
      this.root = container;
      this.button = materialButton;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return root;
   }
}
