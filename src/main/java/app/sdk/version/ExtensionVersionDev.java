package app.sdk.version;

import android.os.ext.SdkExtensions;

/** Reads the AdServices SDK extension version. */
public final class ExtensionVersionDev {
  /**
   * AD_SERVICES must be defined on the running platform, so callers should check the SDK level
   * first.
   */
  public static int getVersion() {
    return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
  }
}
