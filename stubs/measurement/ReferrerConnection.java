// Stand-in: compile-only type of Google Analytics for Firebase's internals that ads/ResponseAdapter.java uses.
package measurement;

public class ReferrerConnection implements android.content.ServiceConnection {
    public ReferrerConnection(Object owner, String packageName) {
    }

    @Override
    public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
    }
}
