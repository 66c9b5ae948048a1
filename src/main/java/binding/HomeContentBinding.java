/*
 * Groups a ScrollView root with twelve child bindings, one per screen section, and a standalone
 * ComposeView, so one object reaches every view of the screen. Each section field is itself a
 * ViewBinding whose getRoot gives that section's root view and whose own fields give its widgets,
 * as in bannerSection.sliderBanner. The constructor only stores the objects it receives, and
 * getRoot returns the ScrollView.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class HomeContentBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final ButtonRowBinding headerSection;

  @NonNull
  public final ActionButtonBinding actionSection;

  @NonNull
  public final DualButtonRowBinding dualActionSection;

  @NonNull
  public final BannerSectionBinding bannerSection;

  @NonNull
  public final FooterButtonBinding footerSection;

  @NonNull
  public final ComposeSectionsBinding composeTripleSection;

  @NonNull
  public final ComposeRowBinding composeRowSection;

  @NonNull
  public final ComposeTextBinding composeTextSection;

  @NonNull
  public final OrderStatusListBinding orderStatusSection;

  @NonNull
  public final ConfirmButtonsBinding confirmSection;

  @NonNull
  public final TextFieldBinding textFieldSection;

  @NonNull
  public final ToolbarBinding toolbarSection;

  /**
   * Unlike the section fields, this is a bare view rather than a binding, so it is used directly
   * without a getRoot step.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Stores the arguments as given; no check ties each section binding's root to rootScroll.
   */
  public HomeContentBinding(@NonNull ScrollView rootScroll, @NonNull ButtonRowBinding headerSection,
      @NonNull ActionButtonBinding actionSection,
      @NonNull DualButtonRowBinding dualActionSection, @NonNull BannerSectionBinding bannerSection,
      @NonNull FooterButtonBinding footerSection,
      @NonNull ComposeSectionsBinding composeTripleSection,
      @NonNull ComposeRowBinding composeRowSection, @NonNull ComposeTextBinding composeTextSection,
      @NonNull OrderStatusListBinding orderStatusSection,
      @NonNull ConfirmButtonsBinding confirmSection, @NonNull TextFieldBinding textFieldSection,
      @NonNull ToolbarBinding toolbarSection, @NonNull ComposeView composeView) {
    this.rootScroll = rootScroll;
    this.headerSection = headerSection;
    this.actionSection = actionSection;
    this.dualActionSection = dualActionSection;
    this.bannerSection = bannerSection;
    this.footerSection = footerSection;
    this.composeTripleSection = composeTripleSection;
    this.composeRowSection = composeRowSection;
    this.composeTextSection = composeTextSection;
    this.orderStatusSection = orderStatusSection;
    this.confirmSection = confirmSection;
    this.textFieldSection = textFieldSection;
    this.toolbarSection = toolbarSection;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScroll;
  }
}
