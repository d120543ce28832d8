// Stand-in for the Play services lifecycle fragment's state (library internals, compile only): the stage reached and the saved state.
package app.lifecycle;

import android.os.Bundle;

public class LifecycleState {
    public int stage;
    public Bundle savedState;
}
