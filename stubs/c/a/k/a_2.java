// Stand-in for the tween library: the Back easing (overshoot 1.70158); b = IN, c = OUT, d = INOUT.
package c.a.k;

import c.a.g;

public abstract class a_2 extends g {
    private static final float S = 1.70158f, S2 = S * 1.525f;

    public static final a_2 b = new a_2() {
        public float a(float t) {
            return t * t * ((S + 1) * t - S);
        }
    };
    public static final a_2 c = new a_2() {
        public float a(float t) {
            t -= 1;
            return t * t * ((S + 1) * t + S) + 1;
        }
    };
    public static final a_2 d = new a_2() {
        public float a(float t) {
            t *= 2;
            if (t < 1) return 0.5f * t * t * ((S2 + 1) * t - S2);
            t -= 2;
            return 0.5f * (t * t * ((S2 + 1) * t + S2) + 2);
        }
    };
}
