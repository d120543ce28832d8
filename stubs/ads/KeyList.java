// Stand-in for the Mobile Ads' shaded immutable key list
package ads;

public class KeyList {
    public final int count;
    private final Object[] keys;

    public KeyList(Object... keys) {
        this.keys = keys;
        this.count = keys.length;
    }

    public Object get(int index) {
        return keys[index];
    }
}
