// Stand-in: compile-only type of Firebase components's internals that ads/AdsUtils.java and iid/FirebaseIidComponents.java use.
package components;

public interface ComponentProvider {
    Object create(ComponentLookup lookup);
}
