/*
 * Walks clz and then each superclass in turn, collecting every interface reached, including
 * superinterfaces, in first-seen order and without repeats.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The interfaces a class implements, its own first, then its superclasses'. */
public class ClassHierarchy {
    public static List<Class<?>> getHierarchy(Class<?> clz) {
        Set<Class<?>> found = new LinkedHashSet<>();
        for (Class<?> c = clz; c != null; c = c.getSuperclass()) {
            addInterfaces(c, found);
        }
        return new ArrayList<>(found);
    }

    private static void addInterfaces(Class<?> c, Set<Class<?>> found) {
        for (Class<?> i : c.getInterfaces()) {
            // add is false for an interface already seen, so a shared superinterface is walked
            // only once.
            if (found.add(i)) {
                addInterfaces(i, found);
            }
        }
    }
}
