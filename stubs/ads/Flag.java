// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java, ads/ResponseAdapter.java and app/tasks/ResponseHandler.java use.
package ads;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
