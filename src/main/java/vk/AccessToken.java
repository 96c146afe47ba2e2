/*
 * Immutable value; both fields are set once in the constructor and never change.
 */
package vk;

// A signed bearer token and the instant (ms) it stops being accepted.
public final class AccessToken {
   public final long expiresAt;
   public final String token;

   public AccessToken(long expiresAt, String token) {
      this.expiresAt = expiresAt;
      this.token = token;
   }
}
