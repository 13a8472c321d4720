package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
public final class ArrayTypeAdapter<E> extends ValueAdapter<Object> {
  /**
   * Returns null for non-array types, leaving them to other factories. Covers both Class arrays
   * and generic arrays such as List<String>[].
   */
  public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory() {
    @Override
    public <T> ValueAdapter<T> create(JsonSerializer serializer, TypeReference<T> typeReference) {
      Type type = typeReference.getType();
      if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
        return null;
      }

      Type componentType = TypeUtils.getArrayComponentType(type);
      ValueAdapter<?> componentTypeAdapter = serializer.getAdapter(TypeReference.get(componentType));
      return new ArrayTypeAdapter(serializer, componentTypeAdapter, TypeUtils.getRawType(componentType));
    }
  };

  public final Class<E> componentType;
  public final ValueAdapter<E> elementTypeAdapter;

  public ArrayTypeAdapter(JsonSerializer serializer, ValueAdapter<E> componentType, Class<E> componentTypeClass) {
    this.elementTypeAdapter = new RuntimeTypeAdapterWrapper<E>(serializer, componentType, componentTypeClass);
    this.componentType = componentTypeClass;
  }

  @Override
  public Object read(JsonReader in) {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // Elements are buffered in a list because the JSON array length is known only at endArray.
    List<E> list = new ArrayList<E>();
    in.beginArray();
    while (in.hasNext()) {
      E instance = elementTypeAdapter.read(in);
      list.add(instance);
    }
    in.endArray();

    int size = list.size();
    // Array.set unboxes into primitive arrays, so [1,2] with component int gives int[]{1,2}. A
    // JSON null element in a primitive array throws IllegalArgumentException.
    Object array = Array.newInstance(componentType, size);
    for (int i = 0; i < size; i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter out, Object array) {
    // Java null and JSON null map to each other in both directions. An empty array writes [] and
    // reads back with length 0.
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    for (int i = 0, length = Array.getLength(array); i < length; i++) {
      E value = (E) Array.get(array, i);
      elementTypeAdapter.write(out, value);
    }
    out.endArray();
  }
}
