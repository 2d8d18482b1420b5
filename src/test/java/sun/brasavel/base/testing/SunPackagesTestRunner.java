package sun.brasavel.base.testing;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads classes whose name starts with "sun." into its sandbox
 * (InstrumentationConfiguration.PACKAGES_TO_NEVER_ACQUIRE holds "sun." for the JDK's internals),
 * so app code in sun.umeox.* / sun.brasavel.* would run against the un-sandboxed android-all
 * (Looper.getMainLooper() == null, etc.). This runner acquires those packages too.
 */
public class SunPackagesTestRunner extends RobolectricTestRunner {
    static final String[] APP_PACKAGES = {"sun.umeox.", "sun.brasavel."};

    public SunPackagesTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new AppConfig(super.createClassLoaderConfig(method));
    }

    static final class AppConfig extends InstrumentationConfiguration {
        AppConfig(InstrumentationConfiguration base) {
            super(
                get(base, "classNameTranslations"),
                get(base, "interceptedMethods"),
                get(base, "instrumentedPackages"),
                get(base, "instrumentedClasses"),
                get(base, "classesToNotAcquire"),
                get(base, "packagesToNotAcquire"),
                get(base, "classesToNotInstrument"),
                get(base, "packagesToNotInstrument"),
                get(base, "classesToNotInstrumentRegex"));
        }

        @Override
        public boolean shouldAcquire(String name) {
            for (String p : APP_PACKAGES) {
                if (name.startsWith(p)) {
                    return true;
                }
            }
            return super.shouldAcquire(name);
        }

        @SuppressWarnings("unchecked")
        private static <T> T get(InstrumentationConfiguration base, String field) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(base);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Robolectric internals changed: " + field, e);
            }
        }
    }
}
