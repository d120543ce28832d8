// Stand-in for Gson's UnsafeReflectionAccessor (Java 9 and later)
package reflect;

import java.lang.reflect.AccessibleObject;

final class ModernReflectionAccessor extends AccessibleObjectOverride {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Could not make " + accessibleObject + " accessible", e);
        }
    }
}
