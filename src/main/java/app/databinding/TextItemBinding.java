/*
 * Holds a LinearLayout row and the AppCompatTextView it shows, both final and set once; getRoot
 * returns the row as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.view.root.HasRootView;

public final class TextItemBinding implements HasRootView {
   @NonNull
   public final AppCompatTextView textView;
   @NonNull
   public final LinearLayout root;

   /**
    * The layout comes first and the text view second.
    */
   public TextItemBinding(@NonNull LinearLayout layout, @NonNull AppCompatTextView textView) {
      this.root = layout;
      this.textView = textView;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return root;
   }
}
