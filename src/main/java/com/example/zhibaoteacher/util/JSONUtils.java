/*
 * Serializes objects to org.json text by reflection. wrap recurses through values: strings,
 * numbers, booleans and existing JSON pass through unchanged, collections become arrays, and any
 * other object becomes a JSON object of its declared fields. toJson only chooses compact or
 * indented output and turns a reflection or JSON failure into IllegalArgumentException.
 */
package com.example.zhibaoteacher.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * Writes beans as JSON: a bean becomes an object of its fields by their names (fields that are
 * null are left out), a list becomes an array.
 */
public class JSONUtils {

    /**
     * @param indentSpaces 0 for compact text, else the spaces per level
     */
    public static String toJson(Object object, int indentSpaces) {
        try {
            Object json = wrap(object);
            if (indentSpaces > 0) {
                return json instanceof JSONArray ? ((JSONArray) json).toString(indentSpaces)
                        : ((JSONObject) json).toString(indentSpaces);
            }
            return json.toString();
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object wrap(Object value) throws JSONException, IllegalAccessException {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(wrap(item));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        // Only fields declared by the value's own class are read, so inherited fields do not
        // appear in the output.
        for (Field field : value.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Static, transient and compiler-generated fields are skipped; skipping the last keeps
            // an inner class's hidden reference to its outer object out of the output.
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            // setAccessible lets private fields be read as well.
            field.setAccessible(true);
            Object fieldValue = field.get(value);
            if (fieldValue != null) {
                object.put(field.getName(), wrap(fieldValue));
            }
        }
        return object;
    }
}
