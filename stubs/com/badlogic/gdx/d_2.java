// Stand-in for the libGDX engine: Game (the ApplicationListener the Android backend drives).
package com.badlogic.gdx;

public abstract class d_2 {
    /** dispose. */
    public void a() {
    }

    /** resize(width, height). */
    public void a(int width, int height) {
    }

    /** pause. */
    public void b() {
    }

    /** resume. */
    public void d() {
    }

    /** create. */
    public abstract void e();

    /** render: one frame. */
    public void f() {
    }
}
