/*
 * Lazily yields one of three values by mode: mode 0 calls x5_2.a(), mode 1 calls
 * getMessageVersion.z0(), and every other mode calls SurveyComponentKt.b().
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.x5_2;

import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;

import kotlin.jvm.functions.Function0;

public final class TripleSupplier implements Function0{
   public final int mode;
   
   public TripleSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return x5_2.a();
         case 1:
         return getMessageVersion.z0();
         // Any mode besides 0 and 1, including negatives, reaches this branch.
         default:
         return SurveyComponentKt.b();
      }
   }
}
