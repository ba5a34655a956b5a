package classnames;

import fa.q0_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mh.b_2;

/**
 * Caches class names per class key; the concurrent map lets lookups run from any thread.
 */
public final class ClassNameCache {
    public static final Map<b_2<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getClassName(b_2<?> kClass) {
        q0_2.g(kClass, "<this>");
        Map cache2 = cache;
        String name = (String) ((ConcurrentHashMap) cache2).get(kClass);
        // Two threads may both miss and compute the name; both store the same value, so the race
        // is harmless.
        if (name == null) {
            name = f1.a_2.l(kClass).getName();
            ((ConcurrentHashMap) cache2).put(kClass, name);
        }
        return name;
    }
}
