/*
 * Keeps a LinearLayout root and a TextFieldComponent in final fields filled by the constructor, so
 * callers reach the text field directly; getRoot returns the LinearLayout for attaching the
 * section.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.commons.components.textfield.TextFieldComponent;

public final class TextFieldBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextFieldComponent textField;

  public TextFieldBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextFieldComponent textField) {
    this.rootLayout = rootLayout;
    this.textField = textField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
