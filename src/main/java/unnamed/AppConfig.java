/*
 * Keeps the user's config in one static in-memory store for the whole process. reset clears it,
 * and the new-config flag is written to KvStorage.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The app's config: the user's data as the backend last gave it.
 */
public class AppConfig {
    static final String KEY_NEW_CONFIG = "KEY_NEW_CONFIG";

    /**
     * One shared instance. userData lives only in memory, so it is null again in a new process
     * until set.
     */
    public static final UserStore userStore = new UserStore();

    /** Forgets the user's config. */
    public static void reset() {
        userStore.setUserData(null);
    }

    public static class UserStore {
        private UserData userData;

        /** Null until the backend has given the user's config. */
        public UserData getUserData() {
            return userData;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }

        /** Whether the next start is to take a fresh config. */
        public void setNewConfig(boolean newConfig) {
            // Unlike userData, this flag is persisted in KvStorage under KEY_NEW_CONFIG.
            KvStorage.putBoolean(KEY_NEW_CONFIG, newConfig);
        }
    }

    public static class UserData {
        /** The app's filing number. */
        @SerializedName("app_beian")
        public String app_beian;
    }
}
