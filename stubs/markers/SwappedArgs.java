// Stand-in for a marker type that picks the ActionRunnable constructor taking its two objects in swapped order
package markers;

public final class SwappedArgs {
}
