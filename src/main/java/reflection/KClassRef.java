package reflection;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class. */
public final class KClassRef {
    private KClassRef() {
    }

    public static KClass forClass(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
