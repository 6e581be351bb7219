/*
 * Converts a bean into a string map keyed by field name for form requests, reading each field by
 * reflection.
 */
package com.fenlarix.et_iov.usedcar.bean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Turns a request bean into form parameters: one entry per non-static, non-null field.
 */
public class BeanUtils {

    public static HashMap<String, String> beanToMap(Object bean) throws IllegalAccessException {
        HashMap<String, String> map = new HashMap<>();
        // getDeclaredFields covers only the bean's own class, so fields inherited from a
        // superclass are not included.
        for (Field field : bean.getClass().getDeclaredFields()) {
            // Synthetic fields, such as an inner class's reference to its outer instance, are
            // skipped along with constants.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Lets private fields be read; without it, field.get throws IllegalAccessException.
            field.setAccessible(true);
            Object value = field.get(bean);
            if (value != null) {
                // Primitive fields are boxed and so never null; for example, an int pageNo of 1 is
                // put as "1".
                map.put(field.getName(), String.valueOf(value));
            }
        }
        return map;
    }
}
