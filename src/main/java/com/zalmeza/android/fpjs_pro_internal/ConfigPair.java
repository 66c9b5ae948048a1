/*
 * Immutable pair that ties an ElapsedTimeSource to a ResultKinds; both final fields are declared
 * non-null and set once.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ConfigPair {
   @NotNull
   public final ElapsedTimeSource first;
   @NotNull
   public final ResultKinds second;

   public ConfigPair(@NotNull ElapsedTimeSource first, @NotNull ResultKinds second) {
      super();
      this.first = first;
      this.second = second;
   }
}
