/*
 * Pool subclass that builds a new Debris when the pool needs one.
 */
package com.midavel.run3d;

import com.midavel.ag.utils.Pool;

final class DebrisPool extends Pool {
    @Override
    protected final Object newObject() {
        return new Debris();
    }
}
