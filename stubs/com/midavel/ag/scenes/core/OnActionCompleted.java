// Stand-in for the game engine's action completion listener.
package com.midavel.ag.scenes.core;

public interface OnActionCompleted {
    void completed();
}
