// Stand-in for com.google.firebase.components.ComponentContainer
package components;

public interface ComponentContainer {
}
