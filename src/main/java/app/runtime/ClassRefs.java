package app.runtime;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class, as view-model lazies take it.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static <T> KClass<T> getKotlinClass(Class<T> cls) {
        return JvmClassMappingKt.getKotlinClass(cls);
    }
}
