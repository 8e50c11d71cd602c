// Replacement of the B4A runtime's ObjectWrapper interface (a wrapper around one Android/Java object), written from its callers.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	T getObjectOrNull();

	void setObject(T o);
}
