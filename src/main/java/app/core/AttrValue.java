/*
 * Holds one typed value of a custom attribute read from layout XML. fromXml reads the styled
 * attributes of the parser's current tag, keeps the last name, type code and value it sees, and
 * stores at most one AttrValue per tag in the caller's map under the name with its first letter
 * upper-cased. setValue then copies the value into the single field that matches the type code, so
 * readers must check type before they read a field.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

import enums.EnumIndex;
import res.QueryFactory;

public final class AttrValue {
    /**
     * Only the field that setValue picks for the current type is written; the other fields keep
     * their defaults.
     */
    public int colorValue;
    public String stringValue;
    public float floatValue;
    public int intValue;
    public int type;
    public boolean booleanValue;

    public AttrValue(String name, int type, Object value) {
        this.type = type;
        setValue(value);
    }

    /**
     * Takes the template's type code and stores the new value under it; the template's value
     * fields are not copied, and a null template throws NullPointerException.
     */
    public AttrValue(AttrValue attrValue, Object value) {
        Objects.requireNonNull(attrValue);
        this.type = attrValue.type;
        setValue(value);
    }

    public static void fromXml(Context context, XmlPullParser parser, HashMap<String, AttrValue> attributes) {
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), QueryFactory.customAttribute);
        final int count = array.getIndexCount();
        String name = null;
        int type = 0;
        Object value = null;
        // Each recognised index overwrites both value and type, so if one tag sets several value
        // attributes, only the last one processed is kept.
        for (int i = 0; i < count; i++) {
            final int attribute = array.getIndex(i);
            if (attribute == 0) {
                name = array.getString(attribute);
                if (name != null && name.length() > 0) {
                    // Upper-cases only the first character, so "width" becomes "Width".
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (attribute == 1) {
                value = array.getBoolean(attribute, false);
                type = 6;
            } else if (attribute == 3) {
                value = array.getColor(attribute, 0);
                type = 3;
            } else if (attribute == 2) {
                value = array.getColor(attribute, 0);
                type = 4;
            } else if (attribute == 7) {
                float paramDp = array.getDimension(attribute, 0.0f);
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dimension is scaled by the display
                // density: 10 at density 2.0 becomes 20.
                float paramPx = TypedValue.applyDimension(1, paramDp, metrics);
                value = paramPx;
                type = 7;
            } else if (attribute == 4) {
                float dimension = array.getDimension(attribute, 0.0f);
                value = dimension;
                type = 7;
            } else if (attribute == 5) {
                value = array.getFloat(attribute, Float.NaN);
                type = 2;
            } else if (attribute == 6) {
                value = array.getInteger(attribute, -1);
                type = 1;
            } else if (attribute == 8) {
                value = array.getString(attribute);
                type = 5;
            }
        }
        // A tag with no name or no recognised value attribute adds nothing; a repeated name
        // replaces the earlier entry in the map.
        if (name != null && value != null) {
            attributes.put(name, new AttrValue(name, type, value));
        }
        // Returns the TypedArray to the framework, so it must not be read after this call.
        array.recycle();
    }

    public final void setValue(Object value) {
        // Dispatches on the ordinal that EnumIndex gives for the type code. A value of the wrong
        // boxed class throws ClassCastException, a null bound for a primitive field throws
        // NullPointerException on unboxing, and an ordinal outside 0 to 6 leaves every field
        // unchanged.
        switch (EnumIndex.ordinalOf(this.type)) {
            case 0:
                this.intValue = (Integer) value;
                break;
            case 1:
                this.floatValue = (Float) value;
                break;
            case 2:
            // Both ordinals store into colorValue.
            case 3:
                this.colorValue = (Integer) value;
                break;
            case 4:
                this.stringValue = (String) value;
                break;
            case 5:
                this.booleanValue = (Boolean) value;
                break;
            case 6:
                this.floatValue = (Float) value;
                break;
        }
    }
}
