/*
 * Builds and checks ripple ColorStateLists. createSelector derives a two-entry list from a ripple
 * list, and getStateColor looks up the color for a state spec with the alpha doubled.
 * checkDefaultColor replaces a null list with transparent and warns on older SDKs when the default
 * color is transparent. isEnabledActive scans a state array for one enabling id and one of three
 * active ids.
 */
package ui.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public final class StateColors {
    public static final int[] PRESSED_STATE = new int[]{16842919};
    public static final int[] SELECTED_PRESSED_STATE = new int[]{16842913, 16842919};
    public static final int[] SELECTED_STATE = new int[]{16842913};
    public static final int[] ENABLED_PRESSED_STATE = new int[]{16842910, 16842919};
    public static final String TAG = StateColors.class.getSimpleName();

    public static ColorStateList createSelector(ColorStateList rippleColor) {
        final int selectedPressed = getStateColor(rippleColor, SELECTED_PRESSED_STATE);
        final int pressed = getStateColor(rippleColor, PRESSED_STATE);
        // Order matters because a ColorStateList returns the first spec that matches:
        // StateSet.NOTHING matches every state, so it must come last, or SELECTED_STATE would
        // never be used.
        return new ColorStateList(new int[][] {SELECTED_STATE, StateSet.NOTHING}, new int[] {selectedPressed, pressed});
    }

    public static int getStateColor(ColorStateList stateList, int[] stateSpec) {
        // A null list leaves color at 0, which stays fully transparent because its doubled alpha
        // is still 0.
        int color = 0;
        if (stateList != null) {
            final int defaultColor = stateList.getDefaultColor();
            color = stateList.getColorForState(stateSpec, defaultColor);
        }
        final int alpha = Color.alpha(color);
        // Doubles the alpha and caps it at 255 while keeping the RGB values: alpha 80 becomes 160,
        // and alpha 200 becomes 255.
        final int newAlpha = Math.min(2 * alpha, 255);
        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    public static ColorStateList checkDefaultColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // Only warns and returns the list unchanged; it warns on SDK 27 and below when the
            // default color is transparent but the ENABLED_PRESSED_STATE color is not.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return rippleColor;
        }
        // A null input becomes a list that is transparent in every state.
        return ColorStateList.valueOf(0);
    }

    public static boolean isEnabledActive(int[] state) {
        boolean enabled = false;
        boolean active = false;
        // Returns true only when the array holds 16842910 and at least one of the three other
        // listed ids; the order of the values does not matter.
        for (int state1 : state) {
            if (state1 == 16842910) {
                enabled = true;
                continue;
            }
            if (state1 == 16842908 || state1 == 16842919 || state1 == 16843623) {
                active = true;
            }
        }
        return enabled && active;
    }
}
