// Plain stand-in for Minecraft's LevelResource (the game is not rebuilt here): a folder name inside the world.
package net.minecraft.world.level.storage;

public final class LevelResource {

    private final String id;

    private LevelResource(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
