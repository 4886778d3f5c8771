/* Stand-in for the framework's JSON helper, which no registry serves: hands on to Jackson. */
package com.yqbsoft.laser.service.tool.util;

import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {
	private static final JsonUtil NORMAL = new JsonUtil();
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static JsonUtil buildNormalBinder() {
		return NORMAL;
	}

	public <T> T getJsonToObject(String json, Class<T> clazz) {
		return read(json, mapper.constructType(clazz));
	}

	public <T> List<T> getJsonToList(String json, Class<T> clazz) {
		return read(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	/** JSON that does not parse gives null */
	private <T> T read(String json, JavaType type) {
		try {
			return mapper.readValue(json, type);
		} catch (Exception e) {
			return null;
		}
	}

	public String toJson(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			return null;
		}
	}
}
