// Compile-only stand-in for an ad SDK flag registry read by app.core.RealmHolder.
package flags;

public class Components {
    public static java.util.List<Object> entries = new java.util.ArrayList<>();
}
