/*
 * Pool subclass that builds a new Wall when the pool needs one.
 */
package com.midavel.run3d;

import com.midavel.ag.utils.Pool;

final class WallPool extends Pool {
    @Override
    protected final Object newObject() {
        return new Wall();
    }
}
