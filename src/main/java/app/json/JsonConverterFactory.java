/*
 * Retrofit converter factory that shares one Gson instance for both directions. Request bodies are
 * written by a JSON converter built here from Gson's adapter for the parameter type, while
 * response bodies are handed to Gson's standard converter factory.
 */
package app.json;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) { this.gson = gson; }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the exact declared type, so generic parameter types keep
        // their type arguments.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Each call creates a new Gson converter factory around the shared Gson instance.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Parsing is delegated to Gson's own response converter, which looks up the adapter for the
        // declared return type itself.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
    }
}
