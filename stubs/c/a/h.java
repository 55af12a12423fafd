// Stand-in for the tween library: TweenManager, which advances the tweens started on it.
package c.a;

import java.util.ArrayList;

public class h {
    private final ArrayList<a_2<?>> running = new ArrayList<>();

    void add(a_2<?> t) {
        if (!running.contains(t)) running.add(t);
    }

    /** update(delta): advances every tween and drops the finished ones. */
    public void a(float delta) {
        running.removeIf(t -> t.tick(delta));
    }

    /** size(): tweens and timelines started here and not yet finished (a delayed one counts). */
    public int a() {
        return running.size();
    }
}
