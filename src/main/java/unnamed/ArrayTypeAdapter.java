/*
 * Gson adapter that turns JSON arrays into Java arrays and back, for both object and primitive
 * component types. FACTORY accepts only array types, generic or class, asks the same Gson instance
 * for the component's adapter, and builds an adapter whose element adapter is wrapped in
 * RuntimeTypeAdapterWrapper. Reading gathers elements into a list before sizing the array; writing
 * walks the array reflectively.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson serializer, TypeToken<T> typeReference) {
      Type type = typeReference.getType();
      // Returning null tells Gson this factory does not handle the type, so Gson tries its other
      // factories.
      if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
        return null;
      }

      Type componentType = $Gson$Types.getArrayComponentType(type);
      TypeAdapter<?> componentTypeAdapter = serializer.getAdapter(TypeToken.get(componentType));
      return new ArrayTypeAdapter(serializer, componentTypeAdapter, $Gson$Types.getRawType(componentType));
    }
  };

  public final Class<E> componentType;
  public final TypeAdapter<E> elementTypeAdapter;

  public ArrayTypeAdapter(Gson serializer, TypeAdapter<E> componentType, Class<E> componentTypeClass) {
    this.elementTypeAdapter = new RuntimeTypeAdapterWrapper<E>(serializer, componentType, componentTypeClass);
    this.componentType = componentTypeClass;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // The element count is not known until endArray, so elements go into a list first.
    // Array.newInstance then makes an array of exactly that size, and Array.set unboxes values for
    // primitive component types such as int.
    List<E> list = new ArrayList<E>();
    in.beginArray();
    while (in.hasNext()) {
      E instance = elementTypeAdapter.read(in);
      list.add(instance);
    }
    in.endArray();

    int size = list.size();
    Object array = Array.newInstance(componentType, size);
    for (int i = 0; i < size; i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    // Array.get boxes primitive elements, so the unchecked cast to E works for an int[] as well as
    // for an Object[].
    for (int i = 0, length = Array.getLength(array); i < length; i++) {
      E value = (E) Array.get(array, i);
      elementTypeAdapter.write(out, value);
    }
    out.endArray();
  }
}
