// Stand-in for com.google.firebase.components.RestrictedComponentContainer
package components;

public class RestrictedComponentContainer implements ComponentLookup {
    public <T> T get(Class<T> type) {
        // Always null here, where Firebase's container throws for a dependency that was not
        // declared.
        return null;
    }
}
