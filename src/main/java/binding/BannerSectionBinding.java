/*
 * Keeps a LinearLayout root together with a MarketingBannerComponent and a SliderBannerComponent,
 * all passed in ready-made through the constructor; nothing here looks views up, and getRoot
 * returns the stored LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.component.banner.MarketingBannerComponent;
import com.melvotec.consumer.component.banner.SliderBannerComponent;

public final class BannerSectionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MarketingBannerComponent marketingBanner;

  @NonNull
  public final SliderBannerComponent sliderBanner;

  /**
   * Only stores the three references; no check ties either banner to rootLayout.
   */
  public BannerSectionBinding(@NonNull LinearLayout rootLayout,
      @NonNull MarketingBannerComponent marketingBanner,
      @NonNull SliderBannerComponent sliderBanner) {
    this.rootLayout = rootLayout;
    this.marketingBanner = marketingBanner;
    this.sliderBanner = sliderBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
