package app.sdk.version;

import android.os.ext.SdkExtensions;

/** Reads the SDK extension version for Android S (API level 31). */
public final class ExtensionVersion31 {
  /**
   * SdkExtensions exists only from API 30, so callers must check the platform level before
   * calling.
   */
  public static int getVersion() {
    return SdkExtensions.getExtensionVersion(31);
  }
}
