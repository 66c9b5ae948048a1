/*
 * Immutable holder for one optional string, set once in the constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class TextHolder {
   @Nullable
   public final String value;

   public TextHolder(@Nullable String value) {
      super();
      this.value = value;
   }
}
