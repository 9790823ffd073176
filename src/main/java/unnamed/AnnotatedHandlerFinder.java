package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Finds methods that are annotated with {@link Produce} and {@link RunOn}. Methods marked with
 * {@link Produce} are stored as part of {@link ProducerMethod} instances, keyed on the tag and the
 * return type of the produce methods. Methods marked with {@link RunOn} are stored as part of
 * {@link SubscriberMethod} instances, keyed on the tag and the parameter type.
 */
public final class AnnotatedHandlerFinder {

    public static class HandlerMethod {

        /**
         * The actual method reference.
         */
        public Method method;

        public ThreadMode thread;

        public HandlerMethod(ThreadMode thread, Method method) {
            this.thread = thread;
            this.method = method;
        }
    }

    /**
     * Thread-safe cache that maps classes against their corresponding producer methods to prevent
     * repeated expensive reflection API calls from being made.
     */
    public static final ConcurrentMap<Class<?>, Map<EventKey, HandlerMethod>> PRODUCERS_CACHE = new ConcurrentHashMap<>();

    /**
     * Thread-safe cache that maps classes against their corresponding subscriber methods to prevent
     * repeated expensive reflection API calls from being made.
     */
    public static final ConcurrentMap<Class<?>, Map<EventKey, Set<HandlerMethod>>> HANDLERS_CACHE = new ConcurrentHashMap<>();

    /**
     * This implementation finds all methods marked with a {@link Produce} annotation.
     *
     * @param listener the instance being registered
     * @return all the producers
     */
    public static Map<EventKey, ProducerMethod> findAllProducers(Object listener) {
        final Class<?> listenerClass = listener.getClass();
        Map<EventKey, ProducerMethod> methods = new HashMap<>();

        Map<EventKey, HandlerMethod> handlerMethods = PRODUCERS_CACHE.get(listenerClass);
        if (null == handlerMethods) {
            handlerMethods = new HashMap<>();
            loadAnnotatedProducerMethods(listenerClass, handlerMethods);
        }
        if (!handlerMethods.isEmpty()) {
            for (Map.Entry<EventKey, HandlerMethod> e : handlerMethods.entrySet()) {
                // 数据实例封装进去
                ProducerMethod producerMethod = new ProducerMethod(listener, e.getValue().method, e.getValue().thread);
                methods.put(e.getKey(), producerMethod);
            }
        }

        return methods;
    }

    /**
     * This implementation finds all methods marked with a {@link RunOn} annotation.
     */
    public static Map<EventKey, Set<SubscriberMethod>> findAllSubscribers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventKey, Set<SubscriberMethod>> methods = new HashMap<>();

        Map<EventKey, Set<HandlerMethod>> handlerMethods = HANDLERS_CACHE.get(listenerClass);
        if (null == handlerMethods) {
            handlerMethods = new HashMap<>();
            loadAnnotatedSubscriberMethods(listenerClass, handlerMethods);
        }
        if (!handlerMethods.isEmpty()) {

            for (Map.Entry<EventKey, Set<AnnotatedHandlerFinder.HandlerMethod>> hm : handlerMethods.entrySet()) {

                Set<SubscriberMethod> subscriberMethods = new HashSet<>();
                for (HandlerMethod m : hm.getValue()) {
                    subscriberMethods.add(new SubscriberMethod(listener, m.method, m.thread));
                }
                methods.put(hm.getKey(), subscriberMethods);
            }
        }
        return methods;
    }

    public static void loadAnnotatedSubscriberMethods(Class<?> listenerClass,
                                                      Map<EventKey, Set<HandlerMethod>> methods) {
        loadAnnotatedMethods(listenerClass, new HashMap<>(), methods);
    }

    public static void loadAnnotatedProducerMethods(Class<?> listenerClass,
                                                    Map<EventKey, HandlerMethod> producerMethods) {
        loadAnnotatedMethods(listenerClass, producerMethods, new HashMap<>());
    }

    /**
     * Load all methods annotated with {@link Produce} or {@link RunOn} into their respective
     * caches for the specified class.
     */
    public static void loadAnnotatedMethods(Class<?> listenerClass,
                                            Map<EventKey, HandlerMethod> producerMethods, Map<EventKey, Set<HandlerMethod>> subscriberMethods) {
        for (Method method : listenerClass.getDeclaredMethods()) {
            // Synthetic bridge methods created by the compiler are ignored.
            if (method.isBridge()) {
                continue;
            }
            if (method.isAnnotationPresent(RunOn.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length != 1) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires "
                        + parameterTypes.length + " arguments.  Methods must require a single argument.");
                }

                Class<?> eventType = parameterTypes[0];
                if (eventType.isInterface()) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + eventType
                        + " which is an interface.  Subscription must be on a concrete class type.");
                }

                if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + eventType
                        + " but is not 'public'.");
                }

                RunOn annotation = method.getAnnotation(RunOn.class);
                ThreadMode mode = annotation.thread();
                EventTag[] tags = annotation.tags();
                int flag = null != tags ? tags.length : 0;

                do {
                    String currTag = flag > 0 ? tags[flag - 1].value() : "rxbus_default_tag";
                    String tag = currTag;
                    EventKey key = new EventKey(tag, eventType);


                    Set<HandlerMethod> handlerMethods = subscriberMethods.get(key);
                    if (null == handlerMethods) {
                        handlerMethods = new HashSet<>();
                        subscriberMethods.put(key, handlerMethods);
                    }

                    handlerMethods.add(new HandlerMethod(mode, method));

                } while (--flag > 0);

            } else if (method.isAnnotationPresent(Produce.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length != 0) {
                    throw new IllegalArgumentException(
                        "Method " + method + "has @Produce annotation but requires " + parameterTypes.length + " arguments.  " + "Methods must require zero arguments.");
                }
                if (method.getReturnType() == Void.class) {
                    throw new IllegalArgumentException(
                        "Method " + method + " has a return type of void.  Must declare a non-void type.");
                }

                Class<?> eventType = method.getReturnType();
                if (eventType.isInterface()) {
                    throw new IllegalArgumentException("Method " + method + " has @Produce annotation on " + eventType
                        + " which is an interface.  Producers must return a concrete class type.");
                }
                if (eventType.equals(Void.TYPE)) {
                    throw new IllegalArgumentException(
                        "Method " + method + " has @Produce annotation but has no return type.");
                }

                if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                    throw new IllegalArgumentException("Method " + method + " has @Produce annotation on " + eventType
                        + " but is not 'public'.");
                }

                Produce annotation = method.getAnnotation(Produce.class);
                ThreadMode mode = annotation.thread();
                EventTag[] tags = annotation.tags();


                int flag = null != tags ? tags.length : 0;

                do {
                    String currTag = flag > 0 ? tags[flag - 1].value() : "rxbus_default_tag";
                    String tag = currTag;
                    EventKey key = new EventKey(tag, eventType);
                    if (producerMethods.containsKey(key)) {
                        throw new IllegalArgumentException(
                            "Producer for type " + key + " has already been registered.");
                    }
                    HandlerMethod handlerMethod = new HandlerMethod(mode, method);
                    producerMethods.put(key, handlerMethod);
                } while (--flag > 0);


            }
        }

        PRODUCERS_CACHE.put(listenerClass, producerMethods);
        HANDLERS_CACHE.put(listenerClass, subscriberMethods);
    }

}
