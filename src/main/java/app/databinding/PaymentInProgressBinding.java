/*
 * Bundles a PaymentInProgressView with its action button, title and message text views, so callers
 * can set them directly. Every field is final and set once, and getRoot returns the
 * PaymentInProgressView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import com.adyen.checkout.ui.core.internal.ui.view.PaymentInProgressView;
import com.google.android.material.button.MaterialButton;

public final class PaymentInProgressBinding implements HasRootView {
   @NonNull
   public final MaterialButton actionButton;
   @NonNull
   public final TextView messageView;
   @NonNull
   public final PaymentInProgressView root;
   @NonNull
   public final TextView titleView;

   /**
    * Argument order is root, button, title, message. The two TextViews share a type, so passing
    * them reversed still compiles but swaps the title and the message.
    */
   public PaymentInProgressBinding(@NonNull PaymentInProgressView paymentInProgressView, @NonNull MaterialButton materialButton,
                                   @NonNull TextView titleText, @NonNull TextView messageText) {
      this.root = paymentInProgressView;
      this.actionButton = materialButton;
      this.titleView = titleText;
      this.messageView = messageText;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return root;
   }
}
