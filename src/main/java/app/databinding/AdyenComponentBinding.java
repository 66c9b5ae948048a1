/*
 * Holds an AdyenComponentView and two FrameLayout slots inside it as public final fields, set once
 * in the constructor; getRoot returns the component view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import com.adyen.checkout.ui.core.AdyenComponentView;

public final class AdyenComponentBinding implements HasRootView {
   @NonNull
   public final FrameLayout actionContainer;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final AdyenComponentView root;

   /**
    * The second argument becomes container and the third becomes actionContainer, and both have
    * the same type, so swapping them at a call site compiles but exchanges the two slots.
    */
   public AdyenComponentBinding(@NonNull AdyenComponentView adyenComponentView, @NonNull FrameLayout containerLayout,
                                @NonNull FrameLayout actionLayout) {
      this.root = adyenComponentView;
      this.container = containerLayout;
      this.actionContainer = actionLayout;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return root;
   }
}
