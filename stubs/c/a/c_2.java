// Stand-in for the tween library: Timeline; n() makes a sequence whose tweens run one after another.
package c.a;

import java.util.ArrayList;

public class c_2 extends a_2<c_2> {
    private final ArrayList<a_2<?>> children = new ArrayList<>();

    /** createSequence(). */
    public static c_2 n() {
        return new c_2();
    }

    /** push(tween). */
    public c_2 a(d_2 tween) {
        children.add(tween);
        return this;
    }

    float length() {
        float s = 0;
        for (a_2<?> t : children) s += t.total();
        return s;
    }

    void begin() {
    }

    void seek(float u) {
        float o = 0;
        for (a_2<?> t : children) {
            if (u < o) break;
            t.at(u - o);
            o += t.total();
        }
    }
}
