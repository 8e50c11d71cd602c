/*
 * Builds a configured Gson for B4A. Initialize creates the GsonBuilder, and every setter changes
 * it and returns this so that calls chain; Build or Amir_Gson.Initialize2 then turns the current
 * settings into a Gson. The exclusion and naming strategies hand each decision to B4A subs, which
 * are looked up by event name when Gson asks, not when the strategy is added. The public strings
 * hold enum names that the policy setters turn back into enums.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Field;

@BA.ShortName("Amir_JsonBuilder")
public class Amir_JsonBuilder {
    GsonBuilder gsonBuilder;
	/**
	 * Passed to setFieldNamingPolicy, which resolves them with valueOf; for example,
	 * LOWER_CASE_WITH_UNDERSCORES maps a field someName to some_name.
	 */
	public String IDENTITY = FieldNamingPolicy.IDENTITY.name();
	public String LOWER_CASE_WITH_DASHES = FieldNamingPolicy.LOWER_CASE_WITH_DASHES.name();
	public String LOWER_CASE_WITH_UNDERSCORES = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.name();
	public String UPPER_CAMEL_CASE = FieldNamingPolicy.UPPER_CAMEL_CASE.name();
	public String UPPER_CAMEL_CASE_WITH_SPACES = FieldNamingPolicy.UPPER_CAMEL_CASE_WITH_SPACES.name();
	/**
	 * The two LongSerializationPolicy names; STRING writes longs as JSON strings, so 5 becomes
	 * "5".
	 */
	public String DEFAULT = LongSerializationPolicy.DEFAULT.name();
	public String STRING = LongSerializationPolicy.STRING.name();
    public Amir_JsonBuilder Initialize(){
        gsonBuilder = new GsonBuilder();
        return this;
    }
	
	@Override
	@BA.Hide
	public String toString(){
		return gsonBuilder.toString();
	}
	
    /**
     * The sub eventName_ShouldSkipClass receives the class name and eventName_ShouldSkipField the
     * field name, and each must return a Boolean; with no such sub the answer is false, so nothing
     * is skipped. The class or field itself is passed as the event sender.
     */
    public Amir_JsonBuilder addDeserializationExclusionStrategy(final BA ba,final String eventName){
        final String EV = eventName.toLowerCase(BA.cul);
        gsonBuilder.addDeserializationExclusionStrategy(new ExclusionStrategy(){
            public boolean shouldSkipClass(Class<?> klass){
                boolean res = false;
                if (ba.subExists(EV + "_ShouldSkipClass".toLowerCase(BA.cul))) {
                    res = (boolean)ba.raiseEvent(klass, EV + "_ShouldSkipClass".toLowerCase(BA.cul), new Object[] { klass.getName() });
                }
                return res;
            };
            public boolean shouldSkipField(FieldAttributes f){
                boolean res = false;
                if (ba.subExists(EV + "_ShouldSkipField".toLowerCase(BA.cul))) {
                    res = (boolean)ba.raiseEvent(f, EV + "_ShouldSkipField".toLowerCase(BA.cul), new Object[] { f.getName() });
                }
                return res;
            };
        });
        return this;
    }
    /**
     * Follows the same protocol as the deserialization strategy but applies when writing JSON;
     * registering both with one event name makes the same subs answer in both directions.
     */
    public Amir_JsonBuilder addSerializationExclusionStrategy(final BA ba,final String eventName){
        final String EV = eventName.toLowerCase(BA.cul);
        gsonBuilder.addSerializationExclusionStrategy(new ExclusionStrategy(){
            public boolean shouldSkipClass(Class<?> klass){
                boolean res = false;
                if (ba.subExists(EV + "_ShouldSkipClass".toLowerCase(BA.cul))) {
                    res = (boolean) ba.raiseEvent(klass, EV + "_ShouldSkipClass".toLowerCase(BA.cul), new Object[] { klass.getName() });
                }
                return res;
            };
            public boolean shouldSkipField(FieldAttributes f){
                boolean res = false;
                if (ba.subExists(EV + "_ShouldSkipField".toLowerCase(BA.cul))) {
					res = (boolean) ba.raiseEvent(f, EV + "_ShouldSkipField".toLowerCase(BA.cul), new Object[] { f.getName() });
                }
                return res;
            };
        });
        return this;
    }
    public Amir_JsonBuilder DisableHtmlEscaping(){
        gsonBuilder.disableHtmlEscaping();
        return this;
    }
    public Amir_JsonBuilder DisableInnerClassSerialization(){
        gsonBuilder.disableInnerClassSerialization();
        return this;
    }
    public Amir_JsonBuilder EnableComplexMapKeySerialization(){
       gsonBuilder.enableComplexMapKeySerialization();
       return this;
    }
    /**
     * The ints are java.lang.reflect.Modifier flags, for example 8 for static and 128 for
     * transient; fields carrying any of them are left out, and this replaces Gson's default
     * exclusion of those two.
     */
    public Amir_JsonBuilder ExcludeFieldsWithModifiers(int ... i){
       gsonBuilder.excludeFieldsWithModifiers(i);
       return this;
    }
    public Amir_JsonBuilder ExcludeFieldsWithoutExposeAnnotation(){
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        return this;
    }
    public Amir_JsonBuilder GenerateNonExecutableJson(){
        gsonBuilder.generateNonExecutableJson();
        return this;
    }
    public Amir_JsonBuilder SerializeNulls(){
        gsonBuilder.serializeNulls();
        return this;
    }
    public Amir_JsonBuilder SerializeSpecialFloatingPointValues(){
        gsonBuilder.serializeSpecialFloatingPointValues();
        return this;
    }
    public Amir_JsonBuilder SetDateFormat2(String str){
        gsonBuilder.setDateFormat(str);
        return this;
    }
	
    /**
     * The int is a java.text.DateFormat style such as 3 for SHORT; SetDateFormat3 takes separate
     * date and time styles, and SetDateFormat2 takes a pattern string.
     */
    public Amir_JsonBuilder SetDateFormat(int i){
        gsonBuilder.setDateFormat(i);
        return this;
    }
    public Amir_JsonBuilder SetDateFormat3(int DateStyle, int TimeStyle){
        gsonBuilder.setDateFormat(DateStyle, TimeStyle);
        return this;
    }
    public Amir_JsonBuilder setFieldNamingPolicy(String Policy){
		// An unknown name throws IllegalArgumentException from valueOf; passing one of the public
		// constants avoids that.
		gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.valueOf(Policy));
        return this;
    }
    public Amir_JsonBuilder setLenient(){
        gsonBuilder.setLenient();
        return this;
    }
    public Amir_JsonBuilder setLongSerializationPolicy(String Policy){
		gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.valueOf(Policy));
        return this;
    }
    public Amir_JsonBuilder setPrettyPrinting(){
        gsonBuilder.setPrettyPrinting();
        return this;
    }
    /**
     * Fields and classes marked with Gson's Since or Until annotations are included only when this
     * version falls in their range.
     */
    public Amir_JsonBuilder setVersion(double Version){
        gsonBuilder.setVersion(Version);
        return this;
    }
    /**
     * Each call creates a new Gson from the settings made so far, so the builder can be reused.
     */
    public Amir_Gson Build(){
        Amir_Gson gs = new Amir_Gson();
        gs.GSON = gsonBuilder.create();
        return gs;
    }
    public Amir_JsonBuilder setFieldNamingStrategy(final BA ba,final String eventName){
		final String EV = eventName.toLowerCase(BA.cul);
        // The sub eventName_TranslateName receives the Java field name and returns the JSON name;
        // without that sub the result is null.
        gsonBuilder.setFieldNamingStrategy(new FieldNamingStrategy() {
				public String translateName(Field field) {
					String result = null;
					if (ba.subExists(EV + "_TranslateName".toLowerCase(BA.cul))) {
						result = (String) ba.raiseEvent(field, EV + "_TranslateName".toLowerCase(BA.cul), new Object[] { field.getName() });
					}
					return result;
				}
			});
       return this; 
    }
}
