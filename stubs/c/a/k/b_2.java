// Stand-in for the tween library: the Linear easing; a = INOUT (progress unchanged).
package c.a.k;

import c.a.g;

public abstract class b_2 extends g {
    public static final b_2 a = new b_2() {
        public float a(float t) {
            return t;
        }
    };
}
