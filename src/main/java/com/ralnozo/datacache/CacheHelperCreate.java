/*
 * Finds a helper class for a Cacheable's runtime class by naming convention and reflection, and
 * builds the helper with that object as the constructor argument. The lookup result for each
 * class, including the no-helper case, is kept in a static map behind a synchronized method, so
 * the reflection runs once per class. Creating the helper itself runs outside that lock.
 */
package com.ralnozo.datacache;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 为 Cacheable 对象创建对应的 CacheHelper。
 * <p>
 * 类 a.b.X 的辅助类命名为 X_CacheHelper,放在 a.b.helper 包或 a.b 包中,
 * 带一个以 X 为参数的构造方法。找到的构造方法按类缓存。
 */
public final class CacheHelperCreate {

    private static final String SUFFIX = "_CacheHelper";

    /**
     * Per-class lookup results; a stored NONE records that no helper was found, so the search is
     * not repeated.
     */
    private static final Map<Class<?>, HelperCreator> sCreators = new HashMap<>();

    /**
     * 找不到辅助类时使用
     */
    private static final HelperCreator NONE = new HelperCreator() {
        @Override
        public CacheHelper create(Cacheable cache) {
            return null;
        }
    };

    private CacheHelperCreate() {
    }

    /**
     * @return 对象的 CacheHelper,没有对应的辅助类时为 null
     */
    public static CacheHelper newHelper(Cacheable cacheable) {
        if (cacheable == null) {
            return null;
        }
        return getCreator(cacheable.getClass()).create(cacheable);
    }

    private static synchronized HelperCreator getCreator(Class<?> clazz) {
        HelperCreator creator = sCreators.get(clazz);
        if (creator == null) {
            creator = findCreator(clazz);
            sCreators.put(clazz, creator);
        }
        return creator;
    }

    private static HelperCreator findCreator(Class<?> clazz) {
        String name = clazz.getName();
        int dot = name.lastIndexOf('.');
        String pkg = dot < 0 ? "" : name.substring(0, dot + 1);
        String simpleName = name.substring(dot + 1);
        // For example, com.x.Song gives com.x.helper.Song_CacheHelper, tried first, then
        // com.x.Song_CacheHelper. A class in the default package gives helper.Song_CacheHelper and
        // Song_CacheHelper.
        String[] candidates = {pkg + "helper." + simpleName + SUFFIX, pkg + simpleName + SUFFIX};
        for (String candidate : candidates) {
            try {
                Class<?> helperClass = Class.forName(candidate, true, clazz.getClassLoader());
                // A class with the right name that is not a CacheHelper is skipped, and the next
                // candidate is tried.
                if (!CacheHelper.class.isAssignableFrom(helperClass)) {
                    continue;
                }
                // The constructor's parameter type must be exactly the looked-up class; a
                // constructor taking a supertype is not found.
                final Constructor<?> constructor = helperClass.getDeclaredConstructor(clazz);
                constructor.setAccessible(true);
                return new HelperCreator() {
                    @Override
                    public CacheHelper create(Cacheable cache) {
                        try {
                            return (CacheHelper) constructor.newInstance(cache);
                        } catch (Exception e) {
                            throw new IllegalStateException("cannot create " + constructor.getDeclaringClass().getName(), e);
                        }
                    }
                };
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
            }
        }
        return NONE;
    }
}
