package gc;

import java.lang.reflect.Constructor;

/** Reflection helpers of the JSON object constructors: b(ctor) a readable name, a the record helper. */
public final class c_2 {
    public static final e.g_2 a = new e.g_2();

    private c_2() {
    }

    public static String b(Constructor<?> constructor) {
        StringBuilder s = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) s.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
        return s.append(')').toString();
    }
}
