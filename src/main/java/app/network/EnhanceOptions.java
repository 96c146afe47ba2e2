/*
 * Wraps one model id string in an immutable object.
 */
package app.network;

// Sent as the @Tag of enhance calls, so the request carries the model the user chose.
public final class EnhanceOptions {
   public final String model;

   public EnhanceOptions(String model) {
      this.model = model;
   }
}
