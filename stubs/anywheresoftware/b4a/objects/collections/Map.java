// Replacement of the B4A runtime's Map (an ordered key-value map over LinkedHashMap), written from its callers.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class Map extends AbsObjectWrapper<java.util.Map> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		java.util.Map m = getObject();
		return m.containsKey(key) ? m.get(key) : defaultValue;
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}
}
