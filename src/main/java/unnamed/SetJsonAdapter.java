/*
 * Converts a JSON array object into a HashSet, turning each element into the set's declared
 * element type through JsonValueMapper.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * JSON转换器，处理Set类型数据
 */
public class SetJsonAdapter implements JsonSerializer {

    public SetJsonAdapter() {
    }

    @Override
    public boolean canHandle(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object element, Type type) {
        // Only that exact array class is accepted, since a subclass fails the equals check. Any
        // other element yields null instead of an exception.
        if (!element.getClass().equals(org.json.alipay.a.class)) return null;
        org.json.alipay.a jsonArray = (org.json.alipay.a) element;
        Set<Object> set = new HashSet<>();
        // A raw Set type gives no element type, so elements are converted as Object. Elements that
        // are equal after conversion collapse into one entry of the HashSet.
        Type obType = type instanceof ParameterizedType ? ((ParameterizedType)type).getActualTypeArguments()[0] : Object.class;
        for (int i = 0; i < jsonArray.a(); i++) {
            set.add(JsonValueMapper.convert(jsonArray.a(i), obType));
        }
        return set;
    }

    public SetJsonAdapter(int i) {
    }
}
