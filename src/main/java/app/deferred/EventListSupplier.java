/*
 * Mode 0 returns m4_2.d(); any other mode builds a fresh list of items from the current cart
 * entries.
 */
package app.deferred;

import cart.CartEntries;
import cart.CartEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import lists.EntryList;

public final class EventListSupplier implements Function0{
   public final int mode;
   
   public EventListSupplier(int mode){
      this.mode=mode;
   }

   @Override
   public final Object invoke(){
      switch(this.mode){
         case 0:
         return bo.app.m4_2.d();
         default:
         // Reads the cart entries once, passes them with a new EntryList through CollectionsKt.s0,
         // then converts each resulting entry with toItem in the same order.
         List list=(List)CartEntries.entries.getValue();
      List list2=CollectionsKt.s0(new EntryList<>(),list);
      ArrayList result=new ArrayList<>();
      // An empty entry list yields an empty result list, never null.
      int size=list2.size();
      for(int i=0;i<size;++i){
         result.add(((CartEntry)list2.get(i)).toItem());
      }

      return result;
         
      }
   }
}
