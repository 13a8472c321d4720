package unnamed;

/**
 * GeneratedMessageBase under the short names IntListMessage uses: D answers the runtime's calls,
 * q gives the shared empty list, r a modifiable copy, v the message info, j a new builder and y
 * registers the default instance.
 */
public abstract class hy3 extends GeneratedMessageBase {
    public static final sy3 EMPTY_LIST = new sy3(false);

    public abstract Object D(int method, Object arg0, Object arg1);

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return D(method, arg0, arg1);
    }

    public static sy3 q() {
        return EMPTY_LIST;
    }

    public static sy3 r(sy3 list) {
        return new sy3(list);
    }

    public static Object v(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public Object j() {
        return createBuilder();
    }

    public static void y(Class<?> type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
