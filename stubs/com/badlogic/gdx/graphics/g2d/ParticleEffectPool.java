// Stand-in for the libGDX engine: ParticleEffectPool under its real name; the same class as g.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEffectPool extends g {
    public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
        super(effect, max);
    }

    @Override
    a_2 newObject() {
        return new PooledEffect(this);
    }

    public PooledEffect obtain() {
        return (PooledEffect) b();
    }

    public static class PooledEffect extends g.a_2 {
        PooledEffect(g pool) {
            super(pool);
        }
    }
}
