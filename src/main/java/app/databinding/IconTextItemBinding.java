/*
 * Keeps a LinearLayout row together with its icon and text views, so callers reach the children
 * through fields instead of lookups; getRoot returns the row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.view.root.HasRootView;

public final class IconTextItemBinding implements HasRootView {
   @NonNull
   public final AppCompatImageView iconView;
   @NonNull
   public final AppCompatTextView textView;
   @NonNull
   public final LinearLayout root;

   /**
    * Arguments map in order to root, iconView and textView and are stored exactly as given.
    */
   public IconTextItemBinding(@NonNull LinearLayout layout, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
      this.root = layout;
      this.iconView = imageView;
      this.textView = textView;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return root;
   }
}
