/*
 * Checks that RandomSupport chooses its provider from BuildInfo.sdkInt when the class initializes:
 * level 33 yields SecureRandomProvider, while null and 34 yield FallbackRandomProvider. Because
 * the choice is made once per class load, each case loads the classes again through a throwaway
 * class loader, and the real SDK value is put back afterwards. The secure provider must return the
 * same Random on one thread and a different one on another.
 */
package app.rng;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import platform.BuildInfo;

public class RandomSupportTest {

    /** Initializes a fresh copy of RandomSupport with the given SDK level and returns its provider. */
    private static Object providerAt(Integer sdk) throws Exception {
        Integer saved = BuildInfo.sdkInt;
        BuildInfo.sdkInt = sdk;
        // Child-first loader limited to app.rng and fallback classes: it defines them itself from
        // the parent's bytes, so RandomSupport's static setup runs again, while BuildInfo still
        // comes from the parent and shows the patched sdkInt.
        ClassLoader fresh = new ClassLoader(RandomSupportTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("app.rng.") && !name.startsWith("fallback.")) return super.loadClass(name, resolve);
                synchronized (getClassLoadingLock(name)) {
                    // Returns a class this loader already defined, since defining the same name
                    // twice in one loader throws LinkageError.
                    Class<?> c = findLoadedClass(name);
                    if (c != null) return c;
                    try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] b = in.readAllBytes();
                        return defineClass(name, b, 0, b.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        try {
            // Passing true initializes the class at once, while sdkInt still holds the test value.
            return Class.forName("app.rng.RandomSupport", true, fresh).getField("provider").get(null);
        } finally {
            // Restored in finally so a failed lookup does not leak the patched level into other
            // tests.
            BuildInfo.sdkInt = saved;
        }
    }

    @Test
    public void providerFollowsTheSdkLevel() throws Exception {
        assertEquals("fallback.FallbackRandomProvider", providerAt(null).getClass().getName());
        assertEquals("fallback.FallbackRandomProvider", providerAt(34).getClass().getName());

        Object p = providerAt(33);
        assertEquals("app.rng.SecureRandomProvider", p.getClass().getName());
        Method getRandom = p.getClass().getMethod("getRandom");
        Random mine = (Random) getRandom.invoke(p);
        // Repeated calls on one thread must return the identical instance.
        assertSame(mine, getRandom.invoke(p));
        AtomicReference<Object> other = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                other.set(getRandom.invoke(p));
            } catch (ReflectiveOperationException e) {
                other.set(e);
            }
        });
        t.start();
        t.join();
        assertTrue(other.get() instanceof Random);
        // A second thread gets a Random of its own, distinct from the first thread's.
        assertNotSame(mine, other.get());
    }
}
