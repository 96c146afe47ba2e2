/*
 * Holds factories keyed by mapping string, plus sets of listeners and interceptors, with an
 * enabled flag fixed at construction. register refuses to replace an existing key unless overwrite
 * is true.
 */
package app.registry;

import ak.c_2;
import ak.d_2;

import com.google.android.gms.internal.ads.fh_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ServiceRegistry {
   public final boolean enabled;
   public final HashMap<String, c_2<?>> factories;
   public final HashSet<ek.a_2> listeners;
   public final HashSet<d_2<?>> interceptors;

   public ServiceRegistry() {
      this(false);
   }

   public ServiceRegistry(boolean enabled) {
      this.enabled = enabled;
      this.interceptors = new HashSet();
      this.factories = new HashMap();
      this.listeners = new HashSet();
   }

   // An existing mapping is only replaced when overwriting is allowed, otherwise fh_2 reports it
   public final void register(String mapping, c_2<?> factory, boolean overwrite) {
      Intrinsics.checkNotNullParameter(mapping, "mapping");
      Intrinsics.checkNotNullParameter(factory, "factory");
      Map<String, c_2<?>> factories = this.factories;
      if (!overwrite && factories.containsKey(mapping)) {
         fh_2.a(factory, mapping);
         // If fh_2.a returns, "throw null" raises a NullPointerException, so the existing factory
         // is never replaced on this path.
         throw null;
      } else {
         // With overwrite true, put replaces any earlier factory for the same mapping.
         factories.put(mapping, factory);
      }
   }
}
