/*
 * Holds two shared Gson instances: a default one for object-to-JSON and JSON-to-object conversion,
 * and one that also writes complex map keys. Several methods are aliases over them.
 */
package cn.telveza.recruit.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

public class GsonUtil {
    public static Gson commGson = new Gson();
    /**
     * Complex map keys are written as an array of key/value pairs instead of their toString text.
     */
    public static Gson mapKeySerializationGson = new GsonBuilder().enableComplexMapKeySerialization().create();
    /**
     * GSON的解析
     */
    public static <T> T fromJsonGson(String json, Class<T> tClass) {
        return commGson.fromJson(json, tClass);
    }

    public static String getGson(Map<String,Object> obj){
        return mapKeySerializationGson.toJson(obj);
    }

    public static String toJson(Object src){
        return commGson.toJson(src);
    }

    public static Gson getCommGson() {
        return commGson;
    }

    public static <T> T jsonToObj(String json, Class<T> tClass) {
        return commGson.fromJson(json, tClass);
    }

    public static String objToJson(Object obj) {
        return commGson.toJson(obj);
    }

    public static String mapToJson(Map<?, ?> map) {
        return mapKeySerializationGson.toJson(map);
    }
}
