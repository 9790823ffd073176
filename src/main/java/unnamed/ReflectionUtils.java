/*
 * Reflection helpers that find Field objects by name and read or write instance and static values,
 * optionally calling setAccessible to reach non-public fields. findFieldCached first walks the
 * class and its superclasses for declared fields, then falls back to public fields across
 * ClassHierarchy. It stores results in a shared map keyed by class and name. findDeclaredField
 * looks only at the given class and bypasses the cache. The get and set methods resolve a field,
 * then delegate to readField or writeField. Those either force access or leave the decision to
 * FieldAccessHelper.checkAccessible. Invalid arguments are rejected through
 * ArgumentChecks.checkArgument.
 */
package unnamed;

import android.text.TextUtils;

import com.weltanix.lib.beautybiz.draft.DraftList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具类
 */
public class ReflectionUtils {

    /**
     * Searches only clz itself, not its superclasses. Returns null when the name is absent, or
     * when the field fails isUsable and useAccessible is false.
     */
    public static Field findDeclaredField(Class<?> clz, String fieldName, boolean useAccessible) {
        ArgumentChecks.checkArgument(clz != null, TransitionTypeKind.decode(""));
        ArgumentChecks.checkArgument(!TextUtils.isEmpty(fieldName), DraftList.xorDecode(""));

        try {
            Field field = clz.getDeclaredField(fieldName);
            if (FieldAccessHelper.isUsable(field)) {
                return field;
            } else if (useAccessible) {
                field.setAccessible(true);
                return field;
            } else {
                return null;
            }
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Always searches the whole superclass chain with access forced.
     */
    public static Field findField(Class<?> clz, String fieldName) {
        return findFieldCached(clz, fieldName, true);
    }

    /**
     * Find field in a class (cached)
     */
    public static Field findFieldCached(Class<?> clz, String fieldName, boolean useAccessible) {
        ArgumentChecks.checkArgument(clz != null, DraftList.xorDecode(""));
        ArgumentChecks.checkArgument(!TextUtils.isEmpty(fieldName), TransitionTypeKind.decode(""));
        Field result = null;
        // The key joins clz.toString(), a separator and the name, so fields with the same name in
        // different classes get separate entries.
        String cacheKey = buildCacheKey(clz, fieldName);
        // fieldCache is a plain HashMap, so every get and put here synchronizes on the map.
        synchronized (fieldCache) {
            result = fieldCache.get(cacheKey);
        }
        // A cached field is returned at once; if the caller wants access forced, setAccessible is
        // applied again when needed.
        if (result != null) {
            // Field found in cache
            if (useAccessible && !result.isAccessible())
                result.setAccessible(true);
            return result;
        }
        // loop and force accessible
        for (Class<?> searchType = clz; searchType != null; searchType = searchType.getSuperclass()) {
            try {
                result = searchType.getDeclaredField(fieldName);
                if (!Modifier.isPublic(result.getModifiers())) {
                    if (!useAccessible)
                        continue;
                    else
                        result.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(cacheKey, result);
                }
                return result;
            } catch (NoSuchFieldException e) {
                // continue
            }
        }
        // loop without force access
        result = null;
        // The second pass accepts only public fields via getField. checkArgument requires that no
        // earlier class in the hierarchy has already produced a match.
        for (Class<?> searchType : ClassHierarchy.getHierarchy(clz)) {
            try {
                Field temp = searchType.getField(fieldName);
                ArgumentChecks.checkArgument(result == null, DraftList.xorDecode(""),
                        fieldName, clz);
                result = temp;
            } catch (NoSuchFieldException e) {
                // continue
            }
        }

        // A null result is stored as well, but the get above treats a stored null as a miss, so
        // failed names are searched again on every call.
        synchronized (fieldCache) {
            fieldCache.put(cacheKey, result);
        }

        return result;
    }

    /**
     * Shared by all callers. Entries are never removed, and every access synchronizes on the map
     * itself.
     */
    public static Map<String, Field> fieldCache = new HashMap<>();

    public static String buildCacheKey(Class<?> clz, String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append(clz.toString());
        sb.append(TransitionTypeKind.decode(""));
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Get instance field value by name
     */
    public static Object getFieldValue(Object object, String fieldName)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(object != null, TransitionTypeKind.decode(""));
        Class<?> clz = object.getClass();
        // The search starts at the runtime class, so a subclass field hides a superclass field
        // with the same name.
        Field field = findFieldCached(clz, fieldName, true);
        ArgumentChecks.checkArgument(field != null, DraftList.xorDecode(""), fieldName, clz);
        // The field is found with access forced, but it is read with useAccessible false, so the
        // read goes through FieldAccessHelper.checkAccessible.
        return readField(field, object, false);
    }

    public static Object getFieldValue(Object object, String fieldName, boolean useAccessible)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(object != null, TransitionTypeKind.decode(""));
        Class<?> clz = object.getClass();
        Field field = findFieldCached(clz, fieldName, useAccessible);
        ArgumentChecks.checkArgument(field != null, DraftList.xorDecode(""), fieldName, clz);
        return readField(field, object, useAccessible);
    }

    /**
     * Get instance field value by field object
     */
    public static Object getFieldValue(Field field, Object object) throws IllegalAccessException {
        // Always reads with access forced.
        return readField(field, object, true);
    }

    /**
     * Get instance field value
     */
    public static Object readField(Field field, Object object, boolean useAccessible)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(field != null, TransitionTypeKind.decode(""));
        // When useAccessible is true but the field is already accessible, the condition is false
        // and checkAccessible still runs.
        if (useAccessible && !field.isAccessible())
            field.setAccessible(true);
        else
            FieldAccessHelper.checkAccessible(field);
        // For a static field the object argument is ignored, which is why readStaticField passes
        // null.
        return field.get(object);
    }

    /**
     * Get static field value by name
     */
    public static Object getStaticFieldValue(Class<?> clz, String fieldName)
            throws IllegalAccessException {
        Field field = findFieldCached(clz, fieldName, true);
        ArgumentChecks.checkArgument(field != null, TransitionTypeKind.decode(""), fieldName, clz);
        return readStaticField(field, true);
    }

    /**
     * Get static field value
     */
    public static Object readStaticField(Field field, boolean useAccessible)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(field != null, TransitionTypeKind.decode(""));
        // Instance fields are rejected here, before null is passed as the receiver.
        ArgumentChecks.checkArgument(Modifier.isStatic(field.getModifiers()), DraftList.xorDecode(""), field.getName());
        return readField(field, null, useAccessible);
    }

    /**
     * Set instance field value by name
     */
    public static void setFieldValue(Object object, String fieldName, Object fieldValue)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(object != null, TransitionTypeKind.decode(""));
        Class<?> clz = object.getClass();
        // Unlike the four-argument overload, this looks only at the runtime class, so an inherited
        // field makes the following check fail.
        Field declaredField = findDeclaredField(clz, fieldName, true);
        ArgumentChecks.checkArgument(declaredField!=null, DraftList.xorDecode(""), clz.getName(), fieldName);
        writeField(declaredField, object, fieldValue, false);
    }

    public static void setAccessibleFieldValue(Object object, String fieldName, Object fieldValue)
            throws IllegalAccessException {
        // Forces access both for the lookup and for the write.
        setFieldValue(object, fieldName, fieldValue, true);
    }

    public static void setFieldValue(Object object, String fieldName, Object fieldValue, boolean useAccessible)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(object != null, TransitionTypeKind.decode(""));
        Class<?> clz = object.getClass();
        // The lookup always forces access; useAccessible only affects how writeField checks
        // access.
        Field declaredField = findFieldCached(clz, fieldName, true);
        ArgumentChecks.checkArgument(declaredField!=null, DraftList.xorDecode(""), clz.getName(), fieldName);
        writeField(declaredField, object, fieldValue, useAccessible);
    }

    /**
     * Set instance field value
     */
    public static void setField(Field field, Object object, Object fieldValue)
            throws IllegalAccessException {
        writeField(field, object, fieldValue, true);
    }


    public static void writeField(Field field, Object object, Object fieldValue, boolean useAccessible)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(field != null, DraftList.xorDecode(""));
        // Uses the same accessibility rule as readField.
        if (useAccessible && !field.isAccessible())
            field.setAccessible(true);
        else
            FieldAccessHelper.checkAccessible(field);
        // Field.set unboxes values for primitive fields and throws IllegalArgumentException when
        // the value's type does not fit the field.
        field.set(object, fieldValue);
    }

    /**
     * Set static field value by name
     */
    public static void setStaticFieldValue(Class<?> clz, String fieldName, Object fieldValue)
            throws IllegalAccessException {
        Field field = findFieldCached(clz, fieldName, true);
        ArgumentChecks.checkArgument(field != null, DraftList.xorDecode(""), fieldName, clz);
        writeStaticField(field, fieldValue, true);
    }

    /**
     * Set static field value
     */
    public static void writeStaticField(Field field, Object fieldValue, boolean useAccessible)
            throws IllegalAccessException {
        ArgumentChecks.checkArgument(field != null, DraftList.xorDecode(""));
        // Only static fields pass, because writeField is called with a null receiver.
        ArgumentChecks.checkArgument(Modifier.isStatic(field.getModifiers()), TransitionTypeKind.decode(""), field
                .getDeclaringClass().getName(), field.getName());
        writeField(field, null, fieldValue, useAccessible);
    }

}
