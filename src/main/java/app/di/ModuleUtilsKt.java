package app.di;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ModuleUtilsKt {
    /**
     * Wraps the definition in a provider and adds it under the key; override decides whether an
     * existing key may be replaced.
     */
    public static void registerDefinition(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module, String key, boolean override) {
        module.saveMapping(key, new org.koin.core.instance.FactoryInstanceFactory<>(definition), override);
    }

    /**
     * Appends the simple name twice, split by the separator, and returns all of the builder,
     * including anything it held before.
     */
    public static String joinSimpleNames(Class cls, StringBuilder builder, String separator, String terminator) {
        builder.append(cls.getSimpleName());
        builder.append(separator);
        builder.append(cls.getSimpleName());
        builder.append(terminator);
        return builder.toString();
    }

    /**
     * Supplies the Android pre-handler as the single exception handler; any failure is rethrown as
     * ServiceConfigurationError.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
