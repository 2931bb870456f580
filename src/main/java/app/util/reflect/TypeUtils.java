/*
 * Reflection helpers: one reduces a Type to its raw Class, the other tells whether a class is a
 * primitive, String, Void or a boxed wrapper. Both are static and keep no state.
 */
package app.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    public TypeUtils() {
    }

    public static Class<?> getRawClass(Type type) {
        // Unwraps parameterized types until a Class remains, so List<String> gives List.class; a
        // type variable, wildcard or generic array type throws IllegalArgumentException.
        while (!(type instanceof Class)) {
            if (!(type instanceof ParameterizedType)) throw new IllegalArgumentException("TODO");
            type = ((ParameterizedType)type).getRawType();
        }
        return (Class)type;
    }

    public static boolean isPrimitiveOrWrapper(Class<?> clazz) {
        // isPrimitive is also true for void.class, so it passes just as Void.class does.
        if (clazz.isPrimitive()) {
            return true;
        }
        if (clazz.equals(String.class)) {
            return true;
        }
        if (clazz.equals(Integer.class)) {
            return true;
        }
        if (clazz.equals(Long.class)) {
            return true;
        }
        if (clazz.equals(Double.class)) {
            return true;
        }
        if (clazz.equals(Float.class)) {
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            return true;
        }
        if (clazz.equals(Short.class)) {
            return true;
        }
        if (clazz.equals(Character.class)) {
            return true;
        }
        if (clazz.equals(Byte.class)) {
            return true;
        }
        if (clazz.equals(Void.class)) {
            return true;
        }
        return false;
    }
}
