// Stand-in for the game engine's VertexAttribute: describes one part of a mesh vertex.
package com.midavel.ag.graphics;

public class VertexAttribute {
    public final int usage;
    public final int numComponents;
    public final String alias;

    public VertexAttribute(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
