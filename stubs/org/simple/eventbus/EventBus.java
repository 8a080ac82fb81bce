// Stand-in for AndroidEventBus's EventBus: tagged events delivered synchronously, on the posting
// thread, to the @Subscriber methods of registered objects.
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<Object, List<Method>>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object twice, or one without subscriber methods, is harmless. */
    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<Method>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Calls every registered method whose tag equals tag and whose parameter accepts event. */
    public void post(Object event, String tag) {
        List<Object> targets = new ArrayList<Object>();
        List<Method> calls = new ArrayList<Method>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method m : entry.getValue()) {
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag)
                            && m.getParameterTypes()[0].isInstance(event)) {
                        targets.add(entry.getKey());
                        calls.add(m);
                    }
                }
            }
        }
        // Each matching method is called here, on the thread that posted. AndroidEventBus instead
        // delivers to a subscriber on the main thread by default.
        for (int i = 0; i < calls.size(); i++) {
            try {
                calls.get(i).invoke(targets.get(i), event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
