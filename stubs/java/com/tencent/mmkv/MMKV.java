// Replacement for MMKV (com.tencent:mmkv-static is served, but its native library is Android-only
// and initialize throws on the JVM): a key-value store per id, kept in the SharedPreferences file
// "mmkv_<id>" of the context given to initialize, so values outlive the activities.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context sContext;
    private final String mId;

    private MMKV(String id) {
        mId = id;
    }

    /** Returns the root directory name, as the store keeps its files under the context. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    // Resolved on each use, so an instance made before initialize works once it has run.
    private SharedPreferences prefs() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return sContext.getSharedPreferences("mmkv_" + mId, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }
}
