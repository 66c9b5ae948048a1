/*
 * Argument-free choice by kind: bo.app.c7_2.b for 0, and MessageListKt.f for any other value.
 */
package app.deferred;

import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;

import kotlin.jvm.functions.Function0;

public final class MessageListThunk implements Function0 {
   public final int kind;

   public MessageListThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.c7_2.b();
         default:
            return MessageListKt.f();
      }
   }
}
