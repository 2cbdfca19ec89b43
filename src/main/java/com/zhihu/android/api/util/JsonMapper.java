package com.zhihu.android.api.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * The one Jackson mapper of the app: the Retrofit converters, the caches and the settings read
 * JSON through it. Keys that a class does not name are skipped.
 */
public class JsonMapper {

    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        return mapper;
    }

    /**
     * @throws IllegalArgumentException when the text is not JSON of that class.
     */
    public static <T> T parse(String json, Class<T> cls) {
        try {
            return mapper.readValue(json, cls);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T toJavaObject(String json, Class<T> cls) throws IOException {
        return mapper.readValue(json, cls);
    }

    public static String toJson(Object value) throws JsonProcessingException {
        return mapper.writeValueAsString(value);
    }

    public static <T> T readValue(byte[] data, Class<T> cls) throws JsonProcessingException {
        try {
            return mapper.readValue(data, cls);
        } catch (JsonProcessingException e) {
            throw e;
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
