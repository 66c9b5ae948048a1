/*
 * Keeps a LinearLayout with a title TextView and a subtitle TextView, stored once as final fields;
 * getRoot returns the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

public final class TitleSubtitleBinding implements HasRootView {
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final LinearLayout root;

   /**
    * The title comes before the subtitle. Both are TextView, so a reversed call still compiles but
    * swaps which text lands where.
    */
   public TitleSubtitleBinding(@NonNull LinearLayout layout, @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.root = layout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return root;
   }
}
