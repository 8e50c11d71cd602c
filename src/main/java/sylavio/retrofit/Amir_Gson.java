/*
 * Holds one Gson instance in GSON, which is created by Initialize with defaults or by Initialize2
 * from an Amir_JsonBuilder, or is set directly by that builder's Build; the conversion and tree
 * methods then use it. The type checks and isJSONValid3 parse with a separate JsonParser or only
 * inspect characters, and getAsList uses its own default Gson, so builder settings don't reach
 * those.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@BA.ShortName("Amir_Json")
public class Amir_Gson {	
	@BA.Hide
    public Gson GSON;
    public void Initialize(){
        GSON = new Gson();
    }
	@Override
	@BA.Hide
	public String toString(){
		return GSON.toString();
	}
    public void Initialize2(Amir_JsonBuilder JsonBuilder){
        GSON = JsonBuilder.gsonBuilder.create();
    }
    public String ToJson(Object obj){
        return GSON.toJson(obj);
    }
    /**
     * With Object.class, Gson yields maps for objects, lists for arrays and doubles for numbers,
     * and keeps strings and booleans as they are; "[1]" becomes a list holding 1.0.
     */
    public Object FromJson(String json){
        return GSON.fromJson(json,Object.class);
    }
    public Amir_Json FromJsonMap(String json){
        Amir_Json aj = new Amir_Json();
        aj.Initialize(GSON.fromJson(json,Object.class));
        return aj;
    }
    public Class ToJsonTree(String json){
        // The argument is serialized as a value rather than parsed, so any string yields the class
        // of a JSON string primitive.
        return GSON.toJsonTree(json).getClass();
    }
    public Object ToJsonTree2(Object json, String Obj) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException{
        // The tree's getter is picked by name: Obj "String" calls getAsString, and "Int",
        // "Boolean" and the like work the same way; an unknown name returns null.
        return invokeGetter("getAs" + Obj,GSON.toJsonTree(json));
    }
    // Invokes the first public no-arg method of the element with the given name; null if there is none.
    private Object invokeGetter(String str, JsonElement element) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException{
        Object result = null;
        Method method = null;
        // getMethods lists public methods only, inherited ones included, so JsonElement's getAs
        // methods are found on every subclass.
        for(Method m:element.getClass().getMethods()){
            if (m.getName().equals(str) && m.getParameterCount() == 0){
                method = m;
                break;
            }
        }
        if (method != null){
            result = method.invoke(element);
        }
        return result;
    }
    public boolean isJsonArray(String json){
        JsonParser parser = new JsonParser();
        // Malformed input throws JsonSyntaxException from parse instead of returning false.
        return parser.parse(json).isJsonArray();
    }
    public boolean isJsonNull(String json){
        JsonParser parser = new JsonParser();
        return parser.parse(json).isJsonNull();
    }
    public boolean isJsonObject(String json){
        JsonParser parser = new JsonParser();
        return parser.parse(json).isJsonObject();
    }
    public boolean isJsonPrimitive(String json){
        JsonParser parser = new JsonParser();
        return parser.parse(json).isJsonPrimitive();
    }
    /**
     * Parses without GSON, so builder options such as leniency don't apply, unlike fromJsonTree
     * below, which goes through GSON.
     */
    public Object fromJsonTree2(String json, String Obj) throws JsonSyntaxException, IllegalAccessException, IllegalArgumentException, InvocationTargetException{
        JsonParser parser = new JsonParser();
        return invokeGetter("getAs" + Obj,parser.parse(json));
    }
    public Object fromJsonTree (String json, String Obj) throws JsonSyntaxException, IllegalAccessException, IllegalArgumentException, InvocationTargetException{
        return invokeGetter("getAs" + Obj,GSON.fromJson(json, JsonElement.class));
    }
    public String JsonParserToString(String json){
        JsonParser parser = new JsonParser();
        return parser.parse(json).toString();
    }
    public <T> List<T> getAsList(String str){
    	Gson Json = new Gson();
		// The element type is Object whatever T is, so elements come out as Gson's default types;
		// for example, "[1,\"a\"]" gives 1.0 and "a".
		List<T> list = Json.fromJson(str, new TypeToken<List<Object>>() {}.getType());
		return list;
	}
	public boolean isJSONValid(String str) {
		try {
			GSON.fromJson(str, Object.class);
			return true;
		}catch (JsonSyntaxException e) {
			return false;
		}
	}
	public String isJSONValidMessage(String str) {
		try {
			GSON.fromJson(str, Object.class);
			return "OK";
		}catch (JsonSyntaxException e) {
			return e.getMessage();
		}
	}
	/**
	 * Valid input is accepted only if it is an array or an object, so "5" parses but returns
	 * false.
	 */
	public boolean isJSONValid2(String str) {
		try {
			GSON.fromJson(str, Object.class);
			if(isJsonArray(str) || isJsonObject(str))
				return true;
			else
				return false;
		}catch (JsonSyntaxException e) {
			return false;
		}
	}
	/**
	 * Only the first and last characters are checked, with no parsing, so "[1,2]" passes while "
	 * [1]" with a leading space fails.
	 */
	public boolean isJSONValid3(String str) {
		if( (str.startsWith("{") || str.startsWith("[")) &&
				(str.endsWith("}") || str.endsWith("]")) )
			return true;
		else
			return false;
	}
}
