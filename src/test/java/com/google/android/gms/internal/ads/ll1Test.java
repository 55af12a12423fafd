/*
 * Checks the order in which ll1 hands calls on to the listeners added to it, by giving it dynamic
 * proxies that each append a tag to one shared list. Each test makes calls on the dispatcher and
 * compares the whole list at once, so both which listeners are reached and in what order are fixed
 * by one assertion. The constructor's lambda appends "executor", which places its run among the
 * listener calls.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ll1Test {
    private final List<String> calls = new ArrayList<>();

    /** A listener of the given type that records "name.method(args)" for each call. */
    private <T> T recorder(Class<T> type, String name) {
        // The proxy answers every interface method by recording it and returning null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            // The argument count follows the method name with no separator: "el.a1" is method a
            // with one argument, and "el.h" is a call with no arguments, where args is null.
            calls.add(name + "." + m.getName() + (args == null ? "" : args.length));
            return null;
        }));
    }

    private ll1 withListeners(String prefix) {
        ll1 dispatcher = new ll1(() -> calls.add(prefix + "executor"));
        // Each a call here takes a different listener type, so overload resolution picks a
        // different slot for each one.
        dispatcher.a(recorder(el.class, prefix + "el"));
        dispatcher.a(recorder(ok.class, prefix + "ok"));
        dispatcher.a(recorder(il.class, prefix + "il"));
        dispatcher.a(recorder(jk.class, prefix + "jk"));
        dispatcher.a(recorder(hl.class, prefix + "hl"));
        return dispatcher;
    }

    @Test
    public void eventsReachTheSlotsInTheOrderGiven() {
        ll1 dispatcher = withListeners("");
        dispatcher.a(new ik() {}, "a", "b");
        dispatcher.a(new y53(3));
        dispatcher.b();
        dispatcher.i();
        // Entries appear in the order the four calls above were made, so any change in slot order
        // or in which slots a call reaches breaks the match.
        assertEquals(List.of("el.a1", "il.a3", "ok.a1", "jk.a3", "hl.a1", "hl.a1", "ok.a1",
                "el.h", "ok.g", "el.e", "executor", "el.g", "ok.c"), calls);
    }

    @Test
    public void emptySlotsAreSkippedAndADelegateTakesEveryEvent() {
        ll1 dispatcher = new ll1(() -> calls.add("executor"));
        dispatcher.a(recorder(ok.class, "ok"));
        dispatcher.b();
        ll1 delegate = withListeners("d-");
        // The cast selects the overload of a that takes a tj1 rather than one of the listener
        // types.
        dispatcher.a((tj1) delegate);
        dispatcher.c();
        dispatcher.i();
        // Only the ok recorder was added before b(), so no entry comes from an empty slot. After
        // the delegate is set, c() and i() produce only d- entries: the dispatcher's own ok
        // recorder and executor are no longer reached.
        assertEquals(List.of("ok.g", "d-ok.q", "d-executor", "d-el.g", "d-ok.c"), calls);
    }
}
