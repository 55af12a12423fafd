// Stand-in for the tween library: TweenPath, how a value runs through its points.
package c.a;

public interface i {
    /** Value at t (0..1) along points[0..n-1] (start, waypoints, end). */
    float a(float t, float[] points, int n);
}
