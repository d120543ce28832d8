/*
 * Checkbox that can tint its button from the theme colors. The constructor wraps the context in a
 * theme overlay, then reads an explicit button tint and a use-theme-colors flag from styled
 * attributes. On attach, a lazily built theme tint list is applied only when the flag is set and
 * no tint is present yet. setUseMaterialThemeColors switches between that cached list and no tint.
 */
package app.material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ralvotia.android.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * The four rows pair, in order, with the four entries of the colors array built below: enabled
     * checked, enabled unchecked, disabled checked, disabled unchecked. A minus sign marks a state
     * that must be absent.
     */
    public static final int[][] checkedStateSets = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);

        Context context2 = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, R.styleable.MaterialCheckBox, R.attr.checkboxStyle,
                R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // Indices 0 and 1 are positions within R.styleable.MaterialCheckBox. An explicit tint from
        // index 0 makes getButtonTintList non-null, which later keeps onAttachedToWindow from
        // replacing it.
        if (a.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    /**
     * Built on the first call and cached in materialThemeTintList. Each color is a theme color
     * layered over colorSurface at some alpha: colorControlActivated at 1.0 for enabled checked,
     * colorOnSurface at 0.54 for enabled unchecked, and 0.38 for both disabled states.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int[][] states = MaterialCheckBox.checkedStateSets;
            int[] colors = new int[4];

            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.00f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            materialThemeTintList = new ColorStateList(states, colors);
        }
        return materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useThemeColors) {
        useMaterialThemeColors = useThemeColors;

        if (useThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
