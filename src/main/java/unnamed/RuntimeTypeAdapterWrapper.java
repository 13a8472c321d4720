package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads with the adapter of the declared type; writes a value of a subclass with the adapter of
 * its runtime class, so none of its fields is lost.
 */
public final class RuntimeTypeAdapterWrapper<T> extends TypeAdapter<T> {
    public final Gson serializer;
    public final TypeAdapter<T> delegate;
    public final Class<T> type;

    public RuntimeTypeAdapterWrapper(Gson serializer, TypeAdapter<T> delegate, Class<T> type) {
        this.serializer = serializer;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        if (value != null && value.getClass() != type && type.isAssignableFrom(value.getClass())) {
            chosen = (TypeAdapter<T>) serializer.getAdapter(value.getClass());
        }
        chosen.write(out, value);
    }
}
