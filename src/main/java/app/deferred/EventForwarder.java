/*
 * Event subscriber whose mode decides both the type of the stored argument and the type expected
 * for each incoming event.
 */
package app.deferred;

import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class EventForwarder implements IEventSubscriber{
   public final Object arg;
   public final int mode;
   
   public EventForwarder(Object arg,int mode){
      this.mode=mode;
      this.arg=arg;
   }

   @Override
   public final void trigger(Object event){
      switch(this.mode){
         // Mode 0 expects arg to be a c7_2 and the event a z9_2.
         case 0:
         bo.app.c7_2.a(((bo.app.c7_2)this.arg),((bo.app.z9_2)event));
         return;
         
         // Every other mode expects the fragment in arg and an SdkDataWipeEvent, else the casts
         // throw.
         default:
         ContentCardsFragment.t(((ContentCardsFragment)this.arg),((SdkDataWipeEvent)event));
         return;
         
      }
   }
}
