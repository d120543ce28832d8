// Stand-in: compile-only type of Google Analytics for Firebase's internals that ads/ResponseAdapter.java uses.
package app.lifecycle;

public interface RemoteInvocation {
    void fetchInstallReferrer(String packageName);
}
