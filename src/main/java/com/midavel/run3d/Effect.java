/*
 * Per-frame orb behaviour: restart re-arms it and update advances it.
 */
package com.midavel.run3d;

interface Effect {
    void restart();

    void update(float delta);
}
