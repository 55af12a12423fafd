// Stand-in for the libGDX engine: ParticleEffectPool. obtain (b) hands out a started copy of the
// effect, a freed one if there is any; free (a_2.r) takes it back while fewer than max are kept.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class g {
    final f effect;
    private final int max;
    private final ArrayList<a_2> free = new ArrayList<>();

    g(f effect, int max) {
        this.effect = effect;
        this.max = max;
    }

    a_2 newObject() {
        return new a_2(this);
    }

    /** obtain. */
    public a_2 b() {
        a_2 e = free.isEmpty() ? newObject() : free.remove(free.size() - 1);
        e.q();
        return e;
    }

    /** PooledEffect. */
    public static class a_2 extends f {
        private final g pool;

        a_2(g pool) {
            super(pool.effect);
            this.pool = pool;
        }

        /** free: back to its pool. */
        public void r() {
            if (pool.free.size() < pool.max) pool.free.add(this);
        }
    }
}
