/*
 * Holds a loading screen's ConstraintLayout, a content view and a ProgressBar as final fields, all
 * set at construction; getRoot hands back the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.root.HasRootView;

public final class LoadingBinding implements HasRootView {
   @NonNull
   public final View contentView;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * The view argument becomes contentView and progressBar is kept as given; getRoot returns
    * rootLayout, since this class has no field named root.
    */
   public LoadingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view,
                          @NonNull ProgressBar progressBar, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
      this.rootLayout = constraintLayout;
      this.contentView = view;
      this.progressBar = progressBar;
   }

   @Override // app.view.root.HasRootView
   @NonNull
   public View getRoot() {
      return rootLayout;
   }
}
