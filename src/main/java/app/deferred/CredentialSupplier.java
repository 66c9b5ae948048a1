/*
 * Pairs an untyped argument with a mode: mode 0 passes it as a String to o_2.a, and any other mode
 * hands it, as a CreateDigitalCredentialController, to that controller's static helper.
 */
package app.deferred;

import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import kotlin.jvm.functions.Function0;

public final class CredentialSupplier implements Function0{
   public final Object arg;
   public final int mode;
   
   public CredentialSupplier(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.o_2.a(((String)this.arg));
         
         // The argument must be the controller instance itself here; anything else throws
         // ClassCastException when invoked.
         default:
         return CreateDigitalCredentialController.$r8$lambda$oEITb7BsTfA8aCvvb7LhtES9DOA(((CreateDigitalCredentialController)this.arg));
         
      }
   }
}
