package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Gson under the project's name. All instances share one Gson, the one the Retrofit converter uses
 * too, so a field is read and written under the name its annotation gives.
 */
public class JsonSerializer {

    /**
     * A field's JSON name: the value of its j92, JsonName, JsonKey, JsonField or SerializedName
     * annotation, else the field name. Gson's own SerializedName is honoured by Gson itself.
     */
    public static final FieldNamingStrategy ANNOTATED_NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            if (f.isAnnotationPresent(j92.class)) return f.getAnnotation(j92.class).value();
            if (f.isAnnotationPresent(JsonName.class)) return f.getAnnotation(JsonName.class).value();
            if (f.isAnnotationPresent(JsonKey.class)) return f.getAnnotation(JsonKey.class).value();
            if (f.isAnnotationPresent(JsonField.class)) return f.getAnnotation(JsonField.class).value();
            if (f.isAnnotationPresent(SerializedName.class)) return f.getAnnotation(SerializedName.class).value();
            return f.getName();
        }
    };

    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(ANNOTATED_NAMES).create();

    public String toJson(Object src, Type typeOfSrc) {
        return GSON.toJson(src, typeOfSrc);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
