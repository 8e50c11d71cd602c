// Replacement of the B4A Reflection library, written from its callers: fields and methods of Target reached through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return field(Class.forName(className), field).get(null);
	}

	/** A field of Target, private ones and those of superclasses included. */
	public Object GetField(String field) throws Exception {
		return field(Target.getClass(), field).get(Target);
	}

	/** The activity of ba, or the current activity of its process. */
	public Activity GetActivity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	/** Calls Target's method with one argument given as text and its type name ("java.lang.int", "java.lang.boolean"...). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] { arg }, new String[] { type });
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = type(types[i]);
			values[i] = value(args[i], classes[i]);
		}
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(method, classes);
				m.setAccessible(true);
				return m.invoke(Target, values);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(Target.getClass().getName() + "." + method);
	}

	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
		case "java.lang.boolean": return boolean.class;
		case "java.lang.int": return int.class;
		case "java.lang.float": return float.class;
		default: return Class.forName(name);
		}
	}

	/** Converts text or a number to the primitive type; other values pass as they are. */
	private static Object value(Object v, Class<?> t) {
		if (!t.isPrimitive() || v == null)
			return v;
		if (t == boolean.class)
			return v instanceof Boolean ? v : Boolean.parseBoolean(v.toString());
		double d = v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
		return t == int.class ? (Object) (int) d : (Object) (float) d;
	}
}
