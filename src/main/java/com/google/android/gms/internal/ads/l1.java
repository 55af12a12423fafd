/*
 * Declares an Android IInterface with parameterless getters and commands, plus one method taking
 * an o1 and one returning an o1.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface l1 extends IInterface
{
    float S();
    
    void a(final o1 value);
    
    boolean c();
    
    int d();
    
    float e();
    
    float f();
    
    void g();
    
    void g(final boolean value);
    
    void h();
    
    void j();
    
    boolean w();
    
    boolean x();
    
    o1 y();
}
