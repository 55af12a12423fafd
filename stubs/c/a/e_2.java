// Stand-in for the tween library: TweenAccessor, which reads and writes a target's values.
package c.a;

public interface e_2<T> {
    /** getValues: fills values for tweenType and returns how many. */
    int a(T target, int tweenType, float[] values);

    /** setValues. */
    void b(T target, int tweenType, float[] values);
}
