// Stand-in for the measurement SDK's service binder
package measurement;

public class ServiceBinder {
    public Manager manager;

    public interface Manager {
        void ensureInitialized();

        void handleAppInfo(AppInfo appInfo);
    }
}
