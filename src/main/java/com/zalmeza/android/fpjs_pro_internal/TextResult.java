/*
 * Outcome2 carrying one non-null string that getValue returns. Each call advances the static guard
 * by fixed steps modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * getValue returns text, which is declared non-null and set once.
 */
public final class TextResult extends Outcome2 {
   /**
    * Reset to 0 in the static initializer; every getValue call reads and rewrites it.
    */
   public static int guard;
   @NotNull
   public final String text;

   public TextResult(@NotNull String text) {
      super();
      this.text = text;
   }

   @Override
   public final Object getValue() {
      int current = guard;
      // (x & 9) + (x | 9) equals x + 9. From guard 0: step is 9, next is 12 and sets guard to 12,
      // then last = 9 + 125 = 134 sets it to 6, and text is returned.
      int step = (current & 9) + (current | 9);
      int reduced = step % 128;
      if (step % 2 != 0) {
         int next = reduced + 3;
         guard = next % 128;
         if (next % 2 != 0) {
            int trap = 61 / 0;
         }
         int last = (reduced ^ 0x7d) + ((reduced & 0x7d) << 1);
         guard = last % 128;
         if (last % 2 != 0) {
            throw null;
         }
         return this.text;
      }
      reduced += 3;
      guard = reduced % 128;
      if (reduced % 2 != 0) {
         int trap = 61 / 0;
      }
      throw null;
   }

   static {
      prepare();
      warmUp();
      // Set after the empty prepare and warmUp hooks, so the first getValue starts from 0.
      guard = 0;
   }

   public static void warmUp() {
   }

   public static void prepare() {
   }
}
