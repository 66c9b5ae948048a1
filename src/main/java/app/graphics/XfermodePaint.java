/*
 * Paint subclass whose alpha setter normalises the value and, below API 30, writes it into the
 * colour's top byte instead of calling the platform setter, and whose text-locale setter ignores
 * its argument.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import util.PaintUtils;

/** Android's Paint that takes a {@link PorterDuff.Mode} for {@link #setXfermode} during construction. */
public final class XfermodePaint extends Paint {

  public XfermodePaint(PorterDuff.Mode mode) {
    super(Paint.ANTI_ALIAS_FLAG);
    setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public final void setAlpha(int alpha) {
    if (Build.VERSION.SDK_INT < 30) {
      final int color = getColor();
      final int colorAlpha = PaintUtils.normalizeAlpha(alpha) << 24;
      // Example: colour 0x80FF0000 with a normalised alpha of 0x40 becomes 0x40FF0000, because the
      // RGB bits are kept and only the alpha byte is replaced.
      setColor((color & 0x00FFFFFF) | colorAlpha);
    } else {
      super.setAlpha(PaintUtils.normalizeAlpha(alpha));
    }
  }

  @Override
  public final void setTextLocales(@NonNull LocaleList locales) {
    // No-op
  }

  /**
   * Unlike the mode constructor, this one and the flags constructor set no xfermode, and this one
   * sets no anti-alias flag.
   */
  public XfermodePaint() {}

  public XfermodePaint(int flags) {
    super(flags);
  }
}
