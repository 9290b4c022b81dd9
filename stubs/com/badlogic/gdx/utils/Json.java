// Stand-in for libGDX's Json (com.badlogic.gdx.utils.Json): writes an object as JSON and reads it back,
// by its public, non-static, non-transient fields, as the library does. Where a class and a superclass
// declare fields of one name, the subclass's field is the one saved. An object whose class is not the one
// its field or array declares carries its class name under "class" (an enum as "class" and "value"), so a
// list of mixed or generic elements reads back as the same classes. Gson prints and parses the JSON text.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class Json {
	private static final String CLASS = "class";

	private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

	public String toJson(Object object) {
		// Gson prints standard JSON with every name quoted, while libGDX's Json writes its minimal
		// form by default.
		return gson.toJson(write(object, object == null ? null : object.getClass()));
	}

	@SuppressWarnings("unchecked")
	public <T> T fromJson(Class<T> type, String json) {
		return (T) read(JsonParser.parseString(json), type);
	}

	/** The saved fields of a class by name, superclasses first; a subclass's field replaces one of its name. */
	private static Map<String, Field> fields(Class<?> type) {
		Map<String, Field> fields = type.getSuperclass() == null ? new LinkedHashMap<>() : fields(type.getSuperclass());
		for (Field field : type.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			// Only public fields are saved here; libGDX's Json also saves private and protected
			// ones by making them accessible.
			if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
			field.setAccessible(true);
			fields.put(field.getName(), field);
		}
		return fields;
	}

	private JsonElement write(Object value, Class<?> knownType) {
		if (value == null) return JsonNull.INSTANCE;
		if (value instanceof Number) return new JsonPrimitive((Number) value);
		if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
		if (value instanceof Character) return new JsonPrimitive((Character) value);
		if (value instanceof String) return new JsonPrimitive((String) value);
		if (value instanceof Enum) {
			Class<?> type = ((Enum<?>) value).getDeclaringClass();
			JsonPrimitive name = new JsonPrimitive(((Enum<?>) value).name());
			if (type == knownType) return name;
			JsonObject tagged = new JsonObject();
			tagged.addProperty(CLASS, type.getName());
			tagged.add("value", name);
			return tagged;
		}
		Class<?> type = value.getClass();
		if (type.isArray()) {
			JsonArray array = new JsonArray();
			for (int i = 0, n = java.lang.reflect.Array.getLength(value); i < n; i++)
				array.add(write(java.lang.reflect.Array.get(value, i), type.getComponentType()));
			return array;
		}
		JsonObject object = new JsonObject();
		if (type != knownType) object.addProperty(CLASS, type.getName());
		try {
			// Every field is written, even one holding its default value; libGDX's Json leaves out
			// fields equal to those of a freshly built object.
			for (Field field : fields(type).values())
				object.add(field.getName(), write(field.get(value), field.getType()));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return object;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private Object read(JsonElement json, Class<?> type) {
		if (json == null || json.isJsonNull()) return null;
		try {
			if (json.isJsonObject() && json.getAsJsonObject().has(CLASS)) {
				type = Class.forName(json.getAsJsonObject().get(CLASS).getAsString(), true, Json.class.getClassLoader());
				if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, json.getAsJsonObject().get("value").getAsString());
			}
			if (type == int.class || type == Integer.class) return json.getAsInt();
			if (type == float.class || type == Float.class) return json.getAsFloat();
			if (type == long.class || type == Long.class) return json.getAsLong();
			if (type == double.class || type == Double.class) return json.getAsDouble();
			if (type == short.class || type == Short.class) return json.getAsShort();
			if (type == byte.class || type == Byte.class) return json.getAsByte();
			if (type == boolean.class || type == Boolean.class) return json.getAsBoolean();
			if (type == char.class || type == Character.class) return json.getAsString().charAt(0);
			if (type == String.class) return json.getAsString();
			if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, json.getAsString());
			if (json.isJsonPrimitive()) {
				JsonPrimitive primitive = json.getAsJsonPrimitive();
				return primitive.isBoolean() ? primitive.getAsBoolean() : primitive.isNumber() ? primitive.getAsFloat() : primitive.getAsString();
			}
			if (json.isJsonArray()) {
				Class<?> componentType = type.isArray() ? type.getComponentType() : Object.class;
				JsonArray array = json.getAsJsonArray();
				Object result = java.lang.reflect.Array.newInstance(componentType, array.size());
				for (int i = 0; i < array.size(); i++)
					java.lang.reflect.Array.set(result, i, read(array.get(i), componentType));
				return result;
			}
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object object = constructor.newInstance();
			JsonObject values = json.getAsJsonObject();
			// JSON names with no matching field are skipped here, where libGDX's Json throws
			// unless told to ignore unknown fields.
			for (Field field : fields(type).values()) {
				if (values.has(field.getName())) field.set(object, read(values.get(field.getName()), field.getType()));
			}
			return object;
		} catch (ReflectiveOperationException e) {
			// libGDX's Json throws its SerializationException here; this stub wraps the reflection
			// error in a plain RuntimeException.
			throw new RuntimeException(e);
		}
	}
}
