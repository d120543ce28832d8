// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class FlagStore implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final android.os.ConditionVariable ready = new android.os.ConditionVariable();
    public volatile boolean initialized;
    public boolean initializing;
    public android.content.Context context;
    public android.os.Bundle metaData;
    public android.content.SharedPreferences prefs;

    public void reload() {
    }

    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences prefs, String key) {
    }
}
