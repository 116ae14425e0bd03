/*
 * Pool subclass that builds a new Sphere when the pool needs one.
 */
package com.midavel.run3d;

import com.midavel.ag.utils.Pool;

final class SpherePool extends Pool {
    @Override
    protected final Object newObject() {
        return new Sphere();
    }
}
