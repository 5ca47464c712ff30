/*
 * Holds the shared mod id, logger and level folder resource used across the library. The static
 * block builds LEVEL_RESOURCE by reflection when the class loads, and any failure there stops the
 * class from loading.
 */
package dev.midelix.archivist;

import java.lang.reflect.Constructor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Archivist {

    public static final String MOD_ID = "archivist";
    public static final String MOD_NAME = "Archivist";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    public static final LevelResource LEVEL_RESOURCE;

    public static ResourceLocation identifier(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    static {
        try {
            // The String constructor is taken with getDeclaredConstructor and opened with
            // setAccessible so it can be called from here.
            final Constructor<LevelResource> constructor = LevelResource.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            LEVEL_RESOURCE = constructor.newInstance("codex");
        } catch (Exception exception) {
            // Rethrowing unchecked from a static initializer makes class loading fail, so
            // LEVEL_RESOURCE is never left unset.
            throw new RuntimeException(exception);
        }
    }

    public static void init() {
    }
}
