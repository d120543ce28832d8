// Stand-in: compile-only type of Dagger's internals that ads/ContextProviderFactory.java uses.
package ads;

public interface InstanceFactory<T> extends InstanceProvider<T> {
}
