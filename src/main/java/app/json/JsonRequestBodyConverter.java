/*
 * Serializes a request value into a UTF-8 JSON request body. The Gson adapter writes through a
 * JSON writer into an in-memory okio buffer, and the buffer's bytes then become the body with a
 * JSON media type.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import com.google.gson.stream.JsonWriter;

public final class JsonRequestBodyConverter<T> implements Converter {
    /**
     * The media type declares UTF-8, which matches the charset the writer below encodes with.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // Creating the writer through Gson applies that Gson instance's settings, such as null
        // handling and HTML escaping.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the character writer. Without it, buffered characters might never reach
        // the buffer, and the body could come out empty or cut short.
        jsonWriter.close();
        MediaType mediaType = MEDIA_TYPE;
        // Reading the ByteString drains the buffer into an immutable byte string that backs the
        // request body.
        ByteString content = buffer.readByteString();
        Intrinsics.checkNotNullParameter(content, "content");
        return RequestBody.create(content, mediaType);
    }
}
