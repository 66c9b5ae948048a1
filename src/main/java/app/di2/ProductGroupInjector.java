/*
 * Fills the impression capturer of a product group component from the app component's
 * impressionCapturerProvider each time attach is called; the app component reference is its only
 * state.
 */
package app.di2;

import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent;

import home.events.ProductGroupAttacher;

import impressions.ImpressionCandidateCapturer;

import markers.ComponentMarker;

public final class ProductGroupInjector implements ProductGroupAttacher, ComponentMarker {
  public final AppComponent appComponent;

  public ProductGroupInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void attach( ProductGroupComponent productGroupComponent) {
    // The provider is read again on every attach.
    productGroupComponent.productImpressionCandidateCapturer =
        (ImpressionCandidateCapturer) appComponent.impressionCapturerProvider.get();
  }
}
