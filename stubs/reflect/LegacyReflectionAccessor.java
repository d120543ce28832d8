// Stand-in for Gson's PreJava9ReflectionAccessor
package reflect;

import java.lang.reflect.AccessibleObject;

final class LegacyReflectionAccessor extends AccessibleObjectOverride {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        // Only setAccessible here, while Gson first tries to set the flag through Unsafe.
        accessibleObject.setAccessible(true);
    }
}
