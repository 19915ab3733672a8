/*
 * Minimal reflective JSON binder used by send. It creates the target through its no-argument
 * constructor, then walks the class's own declared fields and copies same-named JSON keys. Nested
 * beans and lists recurse through fill. Inherited fields are never filled.
 */
package cn.ixleren.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class Zytx_JSONHelper {
	// Fills a new bean's fields by name: int, String, bean or list of beans; no JSON object (or null) throws.
	public static <T> T parseObject(String text, Class<T> type) throws JSONException {
		if (text == null) {
			throw new JSONException("no answer");
		}
		return fill(new JSONObject(text), type);
	}

	private static <T> T fill(JSONObject json, Class<T> type) throws JSONException {
		try {
			T bean = type.getDeclaredConstructor().newInstance();
			for (Field field : type.getDeclaredFields()) {
				String name = field.getName();
				// Absent keys and JSON nulls leave the field's initial value, which is how
				// defaults such as msgCode "Network_Error" or an empty list survive.
				if (Modifier.isStatic(field.getModifiers()) || json.isNull(name)) {
					continue;
				}
				// This is needed because the result beans keep their fields private.
				field.setAccessible(true);
				if (field.getType() == int.class) {
					field.setInt(bean, json.getInt(name));
				} else if (field.getType() == String.class) {
					field.set(bean, json.getString(name));
				} else if (field.getType() == List.class) {
					// The element class comes from the declared generic type. For
					// List<zytx_PayMethodsResultData>, each array item is filled as that class.
					Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
					JSONArray array = json.getJSONArray(name);
					List<Object> list = new ArrayList<Object>();
					for (int i = 0; i < array.length(); i++) {
						list.add(fill(array.getJSONObject(i), item));
					}
					field.set(bean, list);
				} else {
					// Any other field type, including long or boolean, is read as a nested JSON
					// object.
					field.set(bean, fill(json.getJSONObject(name), field.getType()));
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			// Reflective failures become JSONException, so callers handle a single exception type.
			throw new JSONException(e.toString());
		}
	}
}
