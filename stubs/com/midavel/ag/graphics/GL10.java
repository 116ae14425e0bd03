// Stand-in for the game engine's GL interface: there is no renderer here, so every call draws nothing.
package com.midavel.ag.graphics;

public interface GL10 {
    default void glClear(int mask) {
    }

    default void glLoadIdentity() {
    }

    default void glEnable(int cap) {
    }

    default void glDisable(int cap) {
    }

    default void glBlendFunc(int source, int destination) {
    }

    default void glLineWidth(float width) {
    }

    default void glPushMatrix() {
    }

    default void glPopMatrix() {
    }

    default void glTranslatef(float x, float y, float z) {
    }

    default void glRotatef(float angle, float x, float y, float z) {
    }

    default void glScalef(float x, float y, float z) {
    }
}
