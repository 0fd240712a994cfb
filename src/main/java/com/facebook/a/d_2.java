/*
 * Collects c_2 events per a_2 pair, mapping each pair to one o that takes them in, either one at a
 * time or in bulk from an n. Every method synchronizes on the instance, and b() adds up o.a() over
 * all stored entries.
 */
package com.facebook.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;

class d_2 {
   private final HashMap<a_2, o> a = new HashMap<>();

   public d_2() {}

   /**
    * Looks up the pair's o, or creates it from the current Context; the put also runs for an
    * existing entry, where it writes back the same value.
    */
   private synchronized o b(a_2 pair) {
      o state = this.a.get(pair);
      if(state == null) {
         Context context = com.facebook.m.i();
         state = new o(com.facebook.internal.a_2.b(context), g_2.b(context));
      }

      this.a.put(pair, state);
      return state;
   }

   public synchronized o a(a_2 pair) {
      return this.a.get(pair);
   }

   public synchronized Set<a_2> a() {
      return this.a.keySet();
   }

   public synchronized void a(a_2 pair, c_2 event) {
      this.b(pair).a(event);
   }

   public synchronized void a(n collection) {
      if(collection == null) {
         return;
      }
      for(a_2 pair : collection.a()) {
         o state = this.b(pair);
         for(c_2 event : collection.a(pair)) {
            state.a(event);
         }
      }
   }

   public synchronized int b() {
      int total = 0;
      for(o state : this.a.values()) {
         total += state.a();
      }
      return total;
   }
}
