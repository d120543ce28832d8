// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java, ads/ComponentCachingBuilder.java and app/tasks/ResponseHandler.java use.
package client;

public class ObjectPair implements ads.DataFactory {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
