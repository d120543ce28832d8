// Stand-in for com.google.firebase.components.RestrictedComponentContainer
package components;

public class RestrictedComponentContainer implements ComponentContainer {
    public <T> T get(Class<T> type) {
        return null;
    }
}
