// Stand-in for the tween library: TweenEquation, an easing curve (implementations in c.a.k).
package c.a;

public abstract class g {
    /** Eased progress for t from 0 to 1 (0 at the start, 1 at the end). */
    public abstract float a(float t);
}
