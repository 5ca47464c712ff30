// Plain stand-in for Minecraft's ResourceLocation (the game is not rebuilt here): a namespaced id.
package net.minecraft.resources;

/**
 * No character check here; Minecraft's ResourceLocation throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
