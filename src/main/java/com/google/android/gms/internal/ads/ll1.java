/*
 * Fans out callbacks to listeners that are registered separately, each held in its own
 * AtomicReference. The a(...) setters for el, f1, hl, il, jk, ok and qu1 fill those references,
 * and a(tj1) installs another ll1 as a delegate. Each callback method first checks the delegate.
 * When one is set, it hands the whole call over and notifies nothing locally. Otherwise it passes
 * each relevant reference, with a callback object or method reference, to lj1.a. Setters may run
 * at any time, but callbacks reach only the listeners registered on the last ll1 in the delegate
 * chain.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class ll1 extends qu1 implements r90, g80, d80, s80, oa0, tj1
{
    /**
     * Holds a single qu1 listener, which only f() notifies; a(qu1) replaces it rather than adding
     * a second one.
     */
    private final AtomicReference<qu1> b;
    private final AtomicReference<hl> c;
    private final io1 a;
    private final AtomicReference<ok> e;
    private final AtomicReference<il> f;
    private final AtomicReference<f1> h;
    private final AtomicReference<jk> g;
    private final AtomicReference<el> d;
    /**
     * Delegate set by a(tj1). While it is non-null, every callback below forwards to it instead of
     * using this object's references. It starts null, so callbacks stay local until a delegate is
     * installed.
     */
    private ll1 i;
    
    {
        this.b = new AtomicReference<>();
        this.c = new AtomicReference<>();
        this.d = new AtomicReference<>();
        this.e = new AtomicReference<>();
        this.f = new AtomicReference<>();
        this.g = new AtomicReference<>();
        this.h = new AtomicReference<>();
        this.i = null;
    }
    
    /**
     * The io1 is stored only so that i() can call it before notifying listeners.
     */
    public ll1(final io1 executor) {
        this.a = executor;
    }
    
    public final void a(final el value) {
        this.d.set(value);
    }
    
    public final void a(final f1 value) {
        this.h.set(value);
    }
    
    public final void a(final hl value) {
        this.c.set(value);
    }
    
    @Override
    public final void a(final ik item, final String s, final String s2) {
        // The delegate is read once into a local, so the null check and the forwarded call use the
        // same object even if a(tj1) replaces it in the meantime.
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.a(item, s, s2);
        }
        else {
            // Notifies el, il, ok and jk in that order, each through its own wrapper around the
            // same item; the il and jk wrappers also carry both strings.
            lj1.a(this.d, new sk1(item));
            lj1.a(this.f, new tk1(item, s, s2));
            lj1.a(this.e, new uk1(item));
            lj1.a(this.g, new vk1(item, s, s2));
        }
    }
    
    public final void a(final il value) {
        this.f.set(value);
    }
    
    @Deprecated
    public final void a(final jk value) {
        this.g.set(value);
    }
    
    @Override
    public final void a(final l63 event) {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.a(event);
        }
        else {
            lj1.a(this.h, new bl1(event));
        }
    }
    
    @Deprecated
    public final void a(final ok value) {
        this.e.set(value);
    }
    
    public final void a(final qu1 value) {
        this.b.set(value);
    }
    
    @Override
    public final void a(final tj1 target) {
        // The cast makes any tj1 that is not an ll1 throw ClassCastException here; passing null
        // clears the delegate and restores local dispatch.
        this.i = (ll1) target;
    }
    
    @Override
    public final void a(final y53 result) {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.a(result);
        }
        else {
            // The code is read once. hl is called twice, first with the whole result and then with
            // the code alone, and only then does ok receive the code.
            final int code = result.a;
            lj1.a(this.c, new cl1(result));
            lj1.a(this.c, new dl1(code));
            lj1.a(this.e, new fl1(code));
        }
    }
    
    @Override
    public final void b() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.b();
        }
        else {
            // el receives h before ok receives g, and el's e comes last.
            lj1.a(this.d, el::h);
            lj1.a(this.e, ok::g);
            lj1.a(this.d, el::e);
        }
    }
    
    @Override
    public final void b(final y53 result) {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.b(result);
        }
        else {
            lj1.a(this.d, new xk1(result));
            lj1.a(this.d, new yk1(result));
        }
    }
    
    @Override
    public final void c() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.c();
        }
        else {
            lj1.a(this.e, ok::q);
        }
    }
    
    @Override
    public final void f() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.f();
        }
        else {
            lj1.a(this.b, qu1::f);
        }
    }
    
    @Override
    public final void h() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.h();
        }
        else {
            lj1.a(this.e, ok::e);
        }
    }
    
    @Override
    public final void i() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.i();
        }
        else {
            // The io1 from the constructor runs first, so its call precedes el.g and ok.c.
            this.a.a();
            lj1.a(this.d, el::g);
            lj1.a(this.e, ok::c);
        }
    }
    
    @Override
    public final void n() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.n();
        }
        else {
            lj1.a(this.e, ok::n);
        }
    }
    
    @Override
    public final void w() {
        final ll1 delegate = this.i;
        if (delegate != null) {
            delegate.w();
        }
        else {
            lj1.a(this.c, hl::h);
            lj1.a(this.e, ok::h);
        }
    }
}
