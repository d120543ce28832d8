// Stand-in: compile-only type of ConstraintLayout's R.styleable (CustomAttribute) that app/core/AttrValue.java uses.
package res;

public class QueryFactory {
    /**
     * Empty here, unlike ConstraintLayout's styleable, which lists the attribute IDs.
     */
    public static final int[] customAttribute = new int[0];
}
