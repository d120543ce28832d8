// Stand-in for androidx.core.view.ViewCompat's animator map (private there)
package compat;

import android.view.View;
import androidx.core.view.ViewPropertyAnimatorCompat;
import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animators = new WeakHashMap<>();
}
