/*
 * Holds an immutable pair of strings for use as a map key. Equality and hashing cover both fields.
 * For Java serialization, writeReplace swaps in the nested a, whose readResolve builds a fresh a_2
 * through the two-string constructor, so the empty-to-null rule runs again on load.
 */
package com.facebook.a;

import com.facebook.internal.x;

import java.io.Serializable;

class a_2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private final String a;
   private final String b;

   /**
    * Takes the first value from source.d() and the second from com.facebook.m.m().
    */
   public a_2(com.facebook.a_2 source) {
      this(source.d(), com.facebook.m.m());
   }

   public a_2(String first, String second) {
      // an empty first value is stored as null
      this.a = x.a(first) ? null : first;
      this.b = second;
   }

   private Object writeReplace() {
      return new a_2.a(this.a, this.b);
   }

   public String a() {
      return this.a;
   }

   public String b() {
      return this.b;
   }

   @Override
   public boolean equals(Object other) {
      if(!(other instanceof a_2)) {
         return false;
      }
      a_2 pair = (a_2)other;
      return x.a(pair.a, this.a) && x.a(pair.b, this.b);
   }

   @Override
   public int hashCode() {
      int firstHash = this.a == null ? 0 : this.a.hashCode();
      int secondHash = this.b == null ? 0 : this.b.hashCode();
      // XOR of both hashes, with null counting as 0: two nulls give 0, and pairs holding the same
      // two strings in swapped slots hash alike even though equals tells them apart.
      return firstHash ^ secondHash;
   }

   // serialized form, resolved back into the outer pair on deserialization
   static class a implements Serializable {
      private static final long serialVersionUID = -2488473066578201069L;
      private final String a;
      private final String b;

      private a(String first, String second) {
         this.a = first;
         this.b = second;
      }

      private Object readResolve() {
         return new a_2(this.a, this.b);
      }
   }
}
