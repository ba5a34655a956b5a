package app.json;

import converter.JsonResponseBodyConverter;

import gson.Gson;
import gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp.RequestBody;
import okhttp.ResponseBody;

import reflect.TypeToken;

import retrofit.Converter;
import retrofit.Retrofit;

/**
 * Retrofit converter factory that serializes request bodies and parses response bodies as JSON
 * through one shared Gson instance.
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) { this.gson = gson; }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up per call site from the declared parameter type, so generic
        // types keep their type arguments.
        TypeAdapter adapter = gson.getAdapter(new TypeToken<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same lookup for the declared return type; parsing is delegated to the response converter
        // with this adapter.
        TypeAdapter adapter = gson.getAdapter(new TypeToken<>(type));
        return new JsonResponseBodyConverter(gson, adapter);
    }
}
