// Plain stand-in for Minecraft's server (the game is not rebuilt here): only a world folder and empty registries.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {

    private final Path worldFolder;
    private final RegistryAccess registryAccess = new RegistryAccess() {};

    public MinecraftServer(final Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    public Path m_129843_(final LevelResource resource) {
        return worldFolder.resolve(resource.getId());
    }

    public RegistryAccess m_206579_() {
        return registryAccess;
    }
}
