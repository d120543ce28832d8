/*
 * Groups a header, parameter values, a payload and an entry array, and compares two sets one slot
 * at a time.
 */
package ads;

public final class ParamSet {
    public final ParamHeader header;
    public final ParamValues params;
    public final Object payload;
    public final ParamEntry[] entries;

    public ParamSet(ParamHeader header, ParamValues params, Object payload, ParamEntry[] entries) {
        this.header = header;
        this.params = params;
        this.payload = payload;
        this.entries = entries;
    }

    /**
     * True only when other is non-null and both the params value and the entry at index match
     * under ObjectUtil.areEqual; header and payload are not compared.
     */
    public final boolean matchesAt(ParamSet other, int index) {
        if (other == null) {
            return false;
        }
        return ObjectUtil.areEqual(this.params.values[index], other.params.values[index])
                && ObjectUtil.areEqual(this.entries[index], other.entries[index]);
    }
}
