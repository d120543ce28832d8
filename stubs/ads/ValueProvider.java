// Stand-in for a Dagger provider
package ads;

public interface ValueProvider {
}
