// Stand-in for the game engine's TextureAtlas: the regions of a pack file from the assets.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Texture;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    private final Map<String, AtlasRegion> regions = new HashMap<>();

    /**
     * Each page starts with its image file (next to the pack file) and "key: value" header lines,
     * then each unindented line without ':' names a region whose attributes follow indented. A
     * blank line ends a page.
     */
    public TextureAtlas(FileHandle pack) {
        String folder = pack.path.substring(0, pack.path.lastIndexOf('/') + 1);
        String text = new String(pack.readBytes(), StandardCharsets.UTF_8);
        Texture page = null;
        String name = null;
        Map<String, String> attributes = new HashMap<>();
        for (String line : text.split("\r?\n")) {
            String trimmed = line.trim();
            boolean indented = !trimmed.isEmpty() && Character.isWhitespace(line.charAt(0));
            if (name != null && !indented) {
                addRegion(page, name, attributes);
                name = null;
            }
            if (trimmed.isEmpty()) {
                page = null;
            } else if (page == null) {
                page = new Texture(new FileHandle(folder + trimmed), (byte) 0);
            } else if (indented && name != null) {
                int colon = trimmed.indexOf(':');
                attributes.put(trimmed.substring(0, colon).trim(), trimmed.substring(colon + 1));
            } else if (!indented && trimmed.indexOf(':') < 0) {
                name = trimmed;
                attributes.clear();
            }
        }
        if (name != null) {
            addRegion(page, name, attributes);
        }
    }

    private void addRegion(Texture page, String name, Map<String, String> attributes) {
        int[] size = pair(attributes.get("size"), null);
        regions.put(name, new AtlasRegion(page, pair(attributes.get("xy"), null), size,
                pair(attributes.get("orig"), size), pair(attributes.get("offset"), new int[2])));
    }

    /** "a, b" as two ints; a missing value gives the fallback. */
    private static int[] pair(String value, int[] fallback) {
        if (value == null) {
            return fallback;
        }
        String[] parts = value.split(",");
        return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** null when the atlas has no region of that name. */
    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }

    /** Nothing is held beyond the regions. */
    public void dispose() {
    }
}
