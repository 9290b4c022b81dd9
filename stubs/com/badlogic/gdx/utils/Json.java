// Stand-in for libGDX's Json (com.badlogic.gdx.utils.Json): writes an object as JSON and reads it back,
// by its public, non-static, non-transient fields, as the library does. The work is handed on to Gson.
// Base of the obfuscated name c.b.a.t.m; d(type, json) is fromJson under that name.
package com.badlogic.gdx.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.lang.reflect.Modifier;

public class Json {
	private final Gson gson = new GsonBuilder()
			.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
			.setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					return !f.hasModifier(Modifier.PUBLIC);
				}

				@Override
				public boolean shouldSkipClass(Class<?> c) {
					return false;
				}
			})
			.serializeSpecialFloatingPointValues()
			.create();

	public String toJson(Object object) {
		return gson.toJson(object);
	}

	public <T> T fromJson(Class<T> type, String json) {
		return gson.fromJson(json, type);
	}

	/** fromJson(type, json) */
	public <T> T d(Class<T> type, String json) {
		return fromJson(type, json);
	}
}
