// Stand-in for the tween library: BaseTween, the timing shared by Tween (d_2) and Timeline (c_2).
package c.a;

public abstract class a_2<T> {
    private float delay, repeatDelay, time;
    private int repeats;
    private boolean started;

    /** delay(seconds), added to any earlier delay. */
    public T a(float seconds) {
        delay += seconds;
        return self();
    }

    /** repeatYoyo(count, delay): after each run, waits delay, then runs the other way. */
    public T a(int count, float delay) {
        repeats = count;
        repeatDelay = delay;
        return self();
    }

    /** start(manager). */
    public T a(h manager) {
        manager.add(this);
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Length of one run, without delay and repeats. */
    abstract float length();

    /** Called once, when the delay has passed. */
    abstract void begin();

    /** Puts the targets where they are at u (0..length()) into a forward run. */
    abstract void seek(float u);

    float total() {
        return delay + length() * (repeats + 1) + repeatDelay * repeats;
    }

    /** Puts the targets where they are t seconds after the start; t past total() gives the end. */
    void at(float t) {
        if (t < delay) return;
        if (!started) {
            started = true;
            begin();
        }
        float d = length(), p = d + repeatDelay, x = t - delay;
        int i = p > 0 ? (int) Math.min(repeats, x / p) : repeats;
        float u = Math.min(x - i * p, d);
        seek(i % 2 == 1 ? d - u : u);
    }

    /** Advances by dt; true once finished. */
    boolean tick(float dt) {
        time += dt;
        at(time);
        return time >= total();
    }
}
