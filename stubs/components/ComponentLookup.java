// Stand-in: compile-only type of Firebase components's internals that ads/AdsUtils.java uses.
package components;

public interface ComponentLookup {
}
