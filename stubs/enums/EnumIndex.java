// Stand-in: compile-only type of ConstraintLayout's attribute-type switch map that app/core/AttrValue.java uses.
package enums;

public class EnumIndex {
    /** The attribute types 1..7 in the order AttrValue.setValue switches on them. */
    public static int ordinalOf(int type) {
        return type - 1;
    }
}
