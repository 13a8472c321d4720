package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. A message answers its runtime's calls through dynamicMethod
 * (or dispatch, the name some messages give it): 1 is-initialized, 3 message info, 4 new
 * instance, 5 new builder, 6 default instance.
 */
public abstract class GeneratedMessageBase implements Cloneable {
    public static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * The description of a message's fields: its default instance, the info string and the
     * field objects.
     */
    public static Object newMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatch(method, arg0, arg1);
    }

    public Object dispatch(int method, Object arg0, Object arg1) {
        return null;
    }

    public Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    /**
     * A copy of this message that can be changed without changing this one.
     */
    public GeneratedMessageBase copy() {
        try {
            return (GeneratedMessageBase) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
