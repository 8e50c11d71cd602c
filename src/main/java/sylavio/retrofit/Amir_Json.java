package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.util.Map;

/**
 * A value parsed by Amir_Gson: objects are read by key.
 */
@BA.ShortName("Amir_JsonObject")
public class Amir_Json {
    private Object value;

    public void Initialize(Object value) {
        this.value = value;
    }

    /** The key's value; an object inside is given as an Amir_Json. Numbers are Doubles. */
    public Object Get(String Key) {
        Object v = ((Map<?, ?>) value).get(Key);
        if (!(v instanceof Map)) return v;
        Amir_Json j = new Amir_Json();
        j.Initialize(v);
        return j;
    }

    @Override
    @BA.Hide
    public String toString() {
        return String.valueOf(value);
    }
}
