// Stand-in for the tween library: TweenPaths; a is the linear path (straight segments).
package c.a;

public class j {
    public static final i a = (t, p, n) -> {
        int s = Math.max(0, Math.min((int) (t * (n - 1)), n - 2));
        float f = t * (n - 1) - s;
        return p[s] + f * (p[s + 1] - p[s]);
    };
}
