// Stand-in for the tween library: Tween, which eases a target's values to the given ones.
package c.a;

import java.util.HashMap;

public class d_2 extends a_2<d_2> {
    private static final HashMap<Class<?>, e_2<?>> ACCESSORS = new HashMap<>();
    private final Object target;
    private final int type;
    private final float duration;
    private final e_2<Object> accessor;
    private final float[] from = new float[4], to = new float[4], cur = new float[4], pts = new float[2];
    private int count;
    private g ease;
    private i path;

    @SuppressWarnings("unchecked")
    private d_2(Object target, int type, float duration) {
        e_2<?> acc = null;
        for (Class<?> c = target.getClass(); c != null && acc == null; c = c.getSuperclass()) acc = ACCESSORS.get(c);
        if (acc == null) throw new IllegalArgumentException("No tween accessor registered for " + target.getClass());
        this.target = target;
        this.type = type;
        this.duration = duration;
        this.accessor = (e_2<Object>) acc;
    }

    /** setWaypointsLimit(n): no caller adds waypoints, so there is nothing to limit. */
    public static void d(int n) {
    }

    /** registerAccessor(class, accessor): used for that class and its subclasses. */
    public static void a(Class<?> type, e_2<?> accessor) {
        ACCESSORS.put(type, accessor);
    }

    /** to(target, tweenType, duration). */
    public static d_2 b(Object target, int tweenType, float duration) {
        return new d_2(target, tweenType, duration);
    }

    /** target(v1, v2). */
    public d_2 a(float v1, float v2) {
        to[0] = v1;
        to[1] = v2;
        return this;
    }

    /** ease(equation); without one the tween is linear. */
    public d_2 a(g equation) {
        ease = equation;
        return this;
    }

    /** path(path); without one values run straight from start to target. */
    public d_2 a(i p) {
        path = p;
        return this;
    }

    float length() {
        return duration;
    }

    void begin() {
        count = accessor.a(target, type, from);
    }

    void seek(float u) {
        float x = duration > 0 ? u / duration : 1, e = ease == null ? x : ease.a(x);
        for (int k = 0; k < count; k++) {
            pts[0] = from[k];
            pts[1] = to[k];
            cur[k] = path == null ? from[k] + e * (to[k] - from[k]) : path.a(e, pts, 2);
        }
        accessor.b(target, type, cur);
    }
}
