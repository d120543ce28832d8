/*
 * Picks one reflection accessor once, when the class loads: Java 9 or newer gets
 * ModernReflectionAccessor and older runtimes get LegacyReflectionAccessor.
 */
package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectOverride {

    public static final AccessibleObjectOverride IMPLEMENTATION =
        (JavaVersion.getMajorJavaVersion() >= 9) ? new ModernReflectionAccessor() : new LegacyReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject accessibleObject);

}
