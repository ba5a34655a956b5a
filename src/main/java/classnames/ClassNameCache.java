/*
 * Memoizes the JVM binary name of each Kotlin class in a shared concurrent map, so repeated
 * lookups skip the reflective name query.
 */
package classnames;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassNameCache {
    public static final Map<KClass<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Map cache2 = cache;
        String name = (String) ((ConcurrentHashMap) cache2).get(kClass);
        // Get and put are separate steps, so two threads that miss at the same time both compute
        // the name and store the same string.
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kClass).getName();
            ((ConcurrentHashMap) cache2).put(kClass, name);
        }
        return name;
    }
}
