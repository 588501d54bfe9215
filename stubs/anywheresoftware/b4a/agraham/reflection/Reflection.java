// Stand-in for agraham's Reflection library: static fields and methods by name through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
    /** The object RunMethod4 acts on. */
    public Object Target;

    /** The Activity of the BA, or of the activity currently attached to a process BA. */
    public Object GetActivity(BA ba) {
        if (ba.activity != null) {
            return ba.activity;
        }
        if (ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA current = ba.sharedProcessBA.activityBA.get();
            if (current != null) {
                return current.activity;
            }
        }
        return ba.context instanceof Activity ? ba.context : null;
    }

    /** Value of the static field (public or not, declared or inherited) of the named class. */
    public Object GetStaticField(String className, String fieldName) throws Exception {
        for (Class<?> c = Class.forName(className, true, Reflection.class.getClassLoader()); c != null;
             c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(null);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(className + "." + fieldName);
    }

    /** Calls method on Target with args; types are class names, "java.lang.int" etc. meaning primitives. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = typeOf(types[i]);
        }
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(method, classes);
                m.setAccessible(true);
                return m.invoke(Target, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
            case "int": return int.class;
            case "long": return long.class;
            case "boolean": return boolean.class;
            case "float": return float.class;
            case "double": return double.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name, true, Reflection.class.getClassLoader());
        }
    }
}
