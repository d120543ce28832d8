// Stand-in for Material's ElevationOverlayProvider
package elevation;

public class OverlayProvider {
    public boolean enabled;
}
