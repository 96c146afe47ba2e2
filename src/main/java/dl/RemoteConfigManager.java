/*
 * Reads the JWT lifetime from remote config as a number. Each Config read asks RemoteConfigs
 * again, so a changed value shows at the next call, and trimming lets " 30 " parse as 30.
 */
package dl;

import config.RemoteConfigs;

public final class RemoteConfigManager {
   public static Config getConfig() {
      return new Config();
   }

   public static final class Config {
      // Null when the key is unset or not a number, so callers fall back to their default.
      public final Integer getJwtDurationInMinutes() {
         String value = RemoteConfigs.instance().getString("JWT_DURATION_IN_MINUTES");
         try {
            return Integer.valueOf(value.trim());
         } catch (NumberFormatException e) {
            return null;
         }
      }
   }
}
