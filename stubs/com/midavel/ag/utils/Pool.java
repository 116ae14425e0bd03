// Stand-in for the game engine's Pool: reuses freed objects before making new ones.
package com.midavel.ag.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class Pool {
    private final List<Object> freeObjects = new ArrayList<>();

    protected abstract Object newObject();

    public Object obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(Object object) {
        freeObjects.add(object);
    }
}
