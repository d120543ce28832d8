// Stand-in for Material's MaterialShapeDrawable (its drawable state is private there)
package shape;

import android.graphics.drawable.Drawable;
import com.google.android.material.elevation.ElevationOverlayProvider;

public abstract class ElevatedShapeDrawable extends Drawable {
    public final State state = new State();

    /**
     * Ignores the value in this stub, unlike Material, which stores it and calls updateZ.
     */
    public void setElevation(float elevation) {
    }

    public void updateZ() {
    }

    public static class State {
        public ElevationOverlayProvider overlayProvider;
        public float parentElevation;
    }
}
