package com.example.screenlock.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The app's PIN lock: which activity asks for the PIN, and the PIN itself, kept only as a salted
 * SHA-256 hash in its own preferences file.
 */
public class LockManager {

    public static final String PREFERENCES = "app_lock";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_SALT = "salt";
    private static final String KEY_HASH = "hash";

    private static final LockManager INSTANCE = new LockManager();

    public static LockManager getInstance() {
        return INSTANCE;
    }

    /**
     * Turns the lock on, with the given activity asking for the PIN.
     */
    public void enableAppLock(Context context, Class<? extends AppLockActivity> activityClass) {
        prefs(context).edit()
                .putBoolean(KEY_ENABLED, true)
                .putString(KEY_ACTIVITY, activityClass.getName())
                .apply();
    }

    public void setPasscode(Context context, String passcode) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        String saltText = Base64.encodeToString(salt, Base64.NO_WRAP);
        prefs(context).edit()
                .putString(KEY_SALT, saltText)
                .putString(KEY_HASH, hash(saltText, passcode))
                .apply();
    }

    public boolean checkPasscode(Context context, String passcode) {
        SharedPreferences prefs = prefs(context);
        String salt = prefs.getString(KEY_SALT, null);
        String stored = prefs.getString(KEY_HASH, null);
        return salt != null && stored != null && stored.equals(hash(salt, passcode));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String hash(String salt, String passcode) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest.digest(passcode.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
