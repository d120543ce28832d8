// Stand-in for com.google.firebase.components.ComponentFactory
package components;

public interface ComponentProvider {
    Object create(ComponentContainer container);
}
