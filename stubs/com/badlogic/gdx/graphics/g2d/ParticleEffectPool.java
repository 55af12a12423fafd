// Stand-in for the libGDX engine: ParticleEffectPool. obtain hands out a started copy of the
// effect, a freed one if there is any; PooledEffect.free takes it back while fewer than max are kept.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class ParticleEffectPool {
    final ParticleEffect effect;
    private final int max;
    private final ArrayList<PooledEffect> freeObjects = new ArrayList<>();

    public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
        this.effect = effect;
        this.max = max;
    }

    PooledEffect newObject() {
        return new PooledEffect(this);
    }

    public PooledEffect obtain() {
        PooledEffect e = freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
        e.start();
        return e;
    }

    public static class PooledEffect extends ParticleEffect {
        private final ParticleEffectPool pool;

        PooledEffect(ParticleEffectPool pool) {
            super(pool.effect);
            this.pool = pool;
        }

        /** free: back to its pool. */
        public void free() {
            if (pool.freeObjects.size() < pool.max) pool.freeObjects.add(this);
        }
    }
}
