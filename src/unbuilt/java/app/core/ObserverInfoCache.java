/*
 * Decides, once per observer class, whether its lifecycle callbacks go through generated adapter
 * constructors (type 2) or not (type 1), and remembers the answer. getObserverConstructorType
 * first looks for a generated _LifecycleAdapter class and then scans for annotated methods.
 * Failing both, it combines the results of the superclass and interfaces that are ListenerRegistry
 * types, recursing through them. Results go into callbackCache; for type 2, the constructors go
 * into adapterConstructors, which later lookups for subclasses read back.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoCache {
    /**
     * Maps an observer Class to its Integer type, 1 or 2; it is filled only by
     * getObserverConstructorType.
     */
    public static final HashMap callbackCache = new HashMap();
    /**
     * Maps a Class to the List of adapter constructors collected for it; a class has an entry
     * whenever it was cached as type 2.
     */
    public static final HashMap adapterConstructors = new HashMap();

    /**
     * Invokes the constructor with the observer as its only argument, and rethrows each checked
     * reflection failure wrapped in RuntimeException.
     */
    public static void createGeneratedAdapter(Constructor constructor, ListenerRegistry listenerRegistry) {
        try {
            Checks.checkNotNull(constructor.newInstance(listenerRegistry));
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    // Caches 1 or 2 per observer class; 2 means adapter constructors were collected for it.
    public static int getObserverConstructorType(Class cls) {
        // A cached answer is returned without further reflection; every path below that returns
        // stores its type first.
        HashMap cache = callbackCache;
        Integer cached = (Integer) cache.get(cls);
        if (cached != null) {
            return cached.intValue();
        }
        String canonicalName = cls.getCanonicalName();
        int type = 1;
        // Classes without a canonical name, such as anonymous or local classes, skip all lookups
        // and are cached as type 1.
        if (canonicalName != null) {
            List adapters = null;
            Constructor declaredConstructor;
            try {
                Package pkg = cls.getPackage();
                String className = cls.getCanonicalName();
                // getPackage may return null, and the default package has the name ""; both give
                // an empty package name, so the adapter is looked up by class name alone.
                String packageName = pkg != null ? pkg.getName() : "";
                Checks.checkNotNull(packageName);
                if (packageName.length() != 0) {
                    Checks.checkNotNull(className);
                    // Drops the package prefix and its dot: p.Outer.Inner in package p becomes
                    // Outer.Inner.
                    className = className.substring(packageName.length() + 1);
                    Checks.checkNotNullExpressionValue(className, "substring(...)");
                }
                Checks.checkNotNull(className);
                // Outer.Inner becomes Outer_Inner_LifecycleAdapter, which is loaded as
                // p.Outer_Inner_LifecycleAdapter with a constructor taking exactly cls.
                String adapterName = JsonUtils.replace(className, ".", "_", false).concat("_LifecycleAdapter");
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(cls);
                // Enables access so a non-public generated constructor can still be invoked later.
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException unused) {
                // A missing adapter class is not an error; it sends the lookup on to the method
                // scan below.
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                // An adapter class that exists without a constructor taking cls fails hard, and
                // nothing is cached.
                throw new RuntimeException(e);
            }
            HashMap constructors = adapterConstructors;
            if (declaredConstructor == null) {
                ReflectionCache reflectionCache = ReflectionCache.INSTANCE;
                // Per-class memo of whether any declared method carries @OnLifecycleEvent; only
                // the false result is stored here directly.
                HashMap hasLifecycleMethods = reflectionCache.hasLifecycleMethods;
                Boolean bool = (Boolean) hasLifecycleMethods.get(cls);
                boolean annotated;
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        // Listing methods can fail with NoClassDefFoundError when a signature
                        // refers to a class missing at runtime; that error is turned into
                        // IllegalArgumentException.
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e2) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            hasLifecycleMethods.put(cls, Boolean.FALSE);
                            annotated = false;
                            break;
                        }
                        // The first annotated method stops the scan, and createInfo then receives
                        // the full method array, not just that method.
                        if (((OnLifecycleEvent) declaredMethods[index].getAnnotation(OnLifecycleEvent.class)) != null) {
                            reflectionCache.createInfo(cls, declaredMethods);
                            annotated = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    annotated = bool.booleanValue();
                }
                // An annotated class skips the superclass and interface checks and is cached as
                // type 1.
                if (!annotated) {
                    Class superclass = cls.getSuperclass();
                    // Only a superclass assignable to ListenerRegistry is considered; any other
                    // superclass is ignored.
                    if (superclass != null && ListenerRegistry.class.isAssignableFrom(superclass)) {
                        Checks.checkNotNull(superclass);
                        // Recursion resolves and caches the parent first; a parent of type 1 makes
                        // this class type 1 at once.
                        if (getObserverConstructorType(superclass) == 1) {
                            cache.put(cls, type);
                            return type;
                        }
                        // A parent of type 2 always has an entry in adapterConstructors, because
                        // type 2 is only set after a put, so this non-null check holds.
                        Object superAdapters = constructors.get(superclass);
                        Checks.checkNotNull(superAdapters);
                        // The parent's list is copied, so adding interface adapters below never
                        // alters it.
                        adapters = new ArrayList((Collection) superAdapters);
                    }
                    ArrayIterator2 interfaces = ArraysHelper.iterate(cls.getInterfaces());
                    while (interfaces.hasNext()) {
                        Class anInterface = (Class) interfaces.next();
                        if (!(anInterface != null && ListenerRegistry.class.isAssignableFrom(anInterface))) {
                            continue;
                        }
                        Checks.checkNotNull(anInterface);
                        // The same rule applies per interface: any ListenerRegistry interface of
                        // type 1 makes the class type 1, even if adapters were already gathered.
                        if (getObserverConstructorType(anInterface) == 1) {
                            cache.put(cls, type);
                            return type;
                        }
                        // The list is created here only when the superclass contributed nothing.
                        if (adapters == null) {
                            adapters = new ArrayList();
                        }
                        Object interfaceAdapters = constructors.get(anInterface);
                        Checks.checkNotNull(interfaceAdapters);
                        adapters.addAll((Collection) interfaceAdapters);
                    }
                    // With no contributing superclass or interface, adapters stays null and the
                    // class remains type 1.
                    if (adapters != null) {
                        constructors.put(cls, adapters);
                        type = 2;
                    }
                }
            } else {
                // A directly generated adapter becomes the only constructor for this class, and
                // supertypes are not examined.
                constructors.put(cls, CollectionUtil.singletonList(declaredConstructor));
                type = 2;
            }
        }
        // Example: a class with its own adapter caches 2, while an anonymous class caches 1.
        cache.put(cls, Integer.valueOf(type));
        return type;
    }
}
