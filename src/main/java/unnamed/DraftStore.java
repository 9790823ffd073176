package unnamed;

import java.lang.reflect.Field;

/** A field handle of ApiClient's registry (null when the field is missing). */
public class DraftStore<T> {
    public final Field field;

    DraftStore(Field field) {
        this.field = field;
    }
}
