/*
 * Event subscriber that casts each event to Throwable and forwards it to c7_2.a, together with the
 * stored target and a null middle argument.
 */
package app.deferred;

import com.braze.events.IEventSubscriber;

public final class ErrorForwarder implements IEventSubscriber{
   public final bo.app.c7_2 target;
   
   public ErrorForwarder(bo.app.c7_2 target){
      this.target=target;
   }

   @Override
   public final void trigger(Object event){
      bo.app.c7_2.a(this.target,null,((Throwable)event));
   }
}
