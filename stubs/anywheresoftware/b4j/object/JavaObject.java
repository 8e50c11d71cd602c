// Replacement of the B4A JavaObject library, written from its callers: calls methods, constructors and fields of any Java object or class through java.lang.reflect.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only part of B4A's JavaObject is here: SetField, GetFieldJO, InitializeArray and CreateEvent are
 * absent in this stub.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	private static final List<Class<?>> NUMERIC = Arrays.<Class<?>>asList(byte.class, short.class, char.class, int.class, long.class, float.class,
			double.class);

	/** Wraps the class itself, so RunMethod and GetField reach its static members. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** Wraps the activity of ba (the process's current one for a process BA), else its context. */
	public JavaObject InitializeContext(BA ba) {
		BA a = ba.activity == null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
		setObject(ba.activity != null ? ba.activity : a != null && a.activity != null ? a.activity : ba.context);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		params = params == null ? new Object[0] : params;
		Constructor<?> c = (Constructor<?>) find(new ArrayList<Member>(Arrays.asList(Class.forName(className).getConstructors())), params);
		setObject(c.newInstance(convert(c.getParameterTypes(), params)));
		return this;
	}

	public Object GetField(String field) throws Exception {
		Object o = getObject();
		Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getField(field);
		return f.get(o instanceof Class ? null : o);
	}

	/** Calls the method whose parameters take params (Strings turn into enum constants where an enum is expected). */
	public Object RunMethod(String method, Object[] params) throws Exception {
		params = params == null ? new Object[0] : params;
		Object o = getObject();
		List<Member> candidates = new ArrayList<Member>();
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(method))
					candidates.add(m);
		Method m = (Method) find(candidates, params);
		m.setAccessible(true);
		return m.invoke(o instanceof Class ? null : o, convert(m.getParameterTypes(), params));
	}

	public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, params));
		return jo;
	}

	private static Member find(List<Member> candidates, Object[] params) throws NoSuchMethodException {
		for (Member m : candidates) {
			Class<?>[] types = m instanceof Method ? ((Method) m).getParameterTypes() : ((Constructor<?>) m).getParameterTypes();
			if (types.length != params.length)
				continue;
			boolean ok = true;
			for (int i = 0; ok && i < types.length; i++)
				ok = accepts(types[i], params[i]);
			if (ok)
				return m;
		}
		throw new NoSuchMethodException((candidates.isEmpty() ? "no such member" : candidates.get(0).getName()) + " with " + params.length + " args");
	}

	private static boolean accepts(Class<?> t, Object v) {
		if (v == null)
			return !t.isPrimitive();
		if (t.isEnum() && v instanceof String)
			return true;
		if (!t.isPrimitive())
			return t.isInstance(v);
		if (t == boolean.class)
			return v instanceof Boolean;
		Class<?> p = v instanceof Integer ? int.class : v instanceof Long ? long.class : v instanceof Float ? float.class
				: v instanceof Double ? double.class : v instanceof Short ? short.class : v instanceof Byte ? byte.class
						: v instanceof Character ? char.class : null;
		// a widening conversion, as Method.invoke does after unboxing
		return p != null && (p == t || NUMERIC.indexOf(p) < NUMERIC.indexOf(t) && t != char.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object[] convert(Class<?>[] types, Object[] params) {
		Object[] r = params.clone();
		for (int i = 0; i < types.length; i++)
			if (types[i].isEnum() && r[i] instanceof String)
				r[i] = Enum.valueOf((Class<Enum>) types[i], (String) r[i]);
		return r;
	}
}
