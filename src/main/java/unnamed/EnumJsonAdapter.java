/*
 * Converts enum constants to and from their declared names: serialize emits name(), and
 * deserialize looks the string up with Enum.valueOf on the target type, which throws
 * IllegalArgumentException for an unknown name.
 */
package unnamed;

import java.lang.reflect.Type;

public class EnumJsonAdapter implements JsonSerializer, JsonDeserializer {
    public EnumJsonAdapter() {
    }

    @Override
    public Object serialize(Object obj) {
        return ((Enum) obj).name();
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object obj, Type type) {
        return Enum.valueOf((Class) type, obj.toString());
    }

    public EnumJsonAdapter(int i) {
    }
}
