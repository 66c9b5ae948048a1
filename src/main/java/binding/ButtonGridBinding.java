package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one layout whose root is a ScrollView. Every field is final and set once in
 * the constructor, so the references never change for the life of the binding.
 */
public final class ButtonGridBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton eighthButton;

  @NonNull
  public final MaterialButton ninthButton;

  @NonNull
  public final MaterialButton tenthButton;

  @NonNull
  public final MaterialButton eleventhButton;

  @NonNull
  public final MaterialButton twelfthButton;

  @NonNull
  public final MaterialButton thirteenthButton;

  @NonNull
  public final MaterialButton fourteenthButton;

  @NonNull
  public final MaterialButton fifteenthButton;

  @NonNull
  public final MaterialButton sixteenthButton;

  @NonNull
  public final MaterialButton seventeenthButton;

  @NonNull
  public final MaterialButton eighteenthButton;

  @NonNull
  public final MaterialButton nineteenthButton;

  @NonNull
  public final MaterialButton twentiethButton;

  @NonNull
  public final MaterialButton twentyFirstButton;

  @NonNull
  public final MaterialButton twentySecondButton;

  @NonNull
  public final MaterialButton twentyThirdButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Arguments are stored in declaration order. The ImageButton sits between the fourth and fifth
   * MaterialButton, and swapping two same-typed buttons here still compiles but wires the wrong
   * views.
   */
  public ButtonGridBinding(@NonNull ScrollView rootScroll, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton, @NonNull ImageButton imageButton,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
      @NonNull MaterialButton seventhButton, @NonNull MaterialButton eighthButton,
      @NonNull MaterialButton ninthButton, @NonNull MaterialButton tenthButton,
      @NonNull MaterialButton eleventhButton, @NonNull MaterialButton twelfthButton,
      @NonNull MaterialButton thirteenthButton, @NonNull MaterialButton fourteenthButton,
      @NonNull MaterialButton fifteenthButton, @NonNull MaterialButton sixteenthButton,
      @NonNull MaterialButton seventeenthButton, @NonNull MaterialButton eighteenthButton,
      @NonNull MaterialButton nineteenthButton, @NonNull MaterialButton twentiethButton,
      @NonNull MaterialButton twentyFirstButton, @NonNull MaterialButton twentySecondButton,
      @NonNull MaterialButton twentyThirdButton, @NonNull ComposeView composeView,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull SwitchCompat switchCompat, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    // No null check is made. The @NonNull annotations only guide tooling, so a null argument would
    // still be stored.
    this.rootScroll = rootScroll;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.imageButton = imageButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.eleventhButton = eleventhButton;
    this.twelfthButton = twelfthButton;
    this.thirteenthButton = thirteenthButton;
    this.fourteenthButton = fourteenthButton;
    this.fifteenthButton = fifteenthButton;
    this.sixteenthButton = sixteenthButton;
    this.seventeenthButton = seventeenthButton;
    this.eighteenthButton = eighteenthButton;
    this.nineteenthButton = nineteenthButton;
    this.twentiethButton = twentiethButton;
    this.twentyFirstButton = twentyFirstButton;
    this.twentySecondButton = twentySecondButton;
    this.twentyThirdButton = twentyThirdButton;
    this.composeView = composeView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.switchCompat = switchCompat;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the ScrollView passed to the constructor, the same instance on every call.
    return rootScroll;
  }
}
