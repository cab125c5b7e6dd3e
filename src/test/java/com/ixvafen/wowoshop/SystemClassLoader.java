package com.ixvafen.wowoshop;

/**
 * The tests' system class loader: it hides android.os.Build, which RxJava looks up there to tell
 * whether it runs on Android. The platform jar sits uninstrumented on the test class path, where
 * that class can't initialise; Robolectric loads the platform for the app by itself.
 */
public class SystemClassLoader extends ClassLoader {

    /**
     * The JVM needs this public constructor taking the parent to use the class as the system class
     * loader.
     */
    public SystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // A prefix match also hides nested classes such as android.os.Build$VERSION.
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
