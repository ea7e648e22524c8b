/*
 * One shared instance that reads and writes the user id and the guest id in KvStorage. Nothing is
 * cached in memory, so every call sees the stored value.
 */
package unnamed;

import com.garrilix.common.app.AppConstants;

import java.util.Locale;
import java.util.Random;

/**
 * Who is using the app: the signed-in user's id, empty while nobody is, and the guest id this
 * install got at its first use. Both are kept in {@link KvStorage}.
 */
public class UserSession {
    static final String KEY_USER_ID = "KEY_USER_ID";
    static final String KEY_GUEST_ID = "KEY_GUEST_ID";

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return KvStorage.getString(KEY_USER_ID, "");
    }

    /** The app's id with the services it reports to: its package name. */
    public String getAppId() {
        return AppConstants.appContext.getPackageName();
    }

    public String getGuestId() {
        String guestId = KvStorage.getString(KEY_GUEST_ID, "");
        if (guestId.isEmpty()) {
            // nextInt gives a number from 0 to 99,999,999, padded to eight digits, so 4321 becomes
            // 00004321. Locale.ROOT keeps the digits ASCII.
            guestId = String.format(Locale.ROOT, "%08d", new Random().nextInt(100_000_000));
            // The id is stored at once, so later calls return the same id until clear().
            KvStorage.putString(KEY_GUEST_ID, guestId);
        }
        return guestId;
    }

    /** Ends the session: no user, and a new guest id at the next use. */
    public void clear() {
        KvStorage.putString(KEY_USER_ID, "");
        KvStorage.putString(KEY_GUEST_ID, "");
    }
}
