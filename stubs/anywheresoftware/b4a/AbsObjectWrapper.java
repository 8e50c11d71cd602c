// Replacement of the B4A runtime's AbsObjectWrapper (base of every B4A object wrapper), written from its callers.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ObjectWrapper ConvertToWrapper(ObjectWrapper ow, Object o) {
		ow.setObject(o);
		return ow;
	}

	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized"
				: "(" + object.getClass().getSimpleName() + ") " + object;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper<?>) o).getObjectOrNull();
		return object == null ? o == null : object.equals(o);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}
}
