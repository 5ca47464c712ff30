/*
 * Fabric loader entry point whose onInitialize delegates all startup work to Archivist.init.
 */
package dev.midelix.archivist.fabric;

import dev.midelix.archivist.Archivist;

import net.fabricmc.api.ModInitializer;

public final class FabricArchivist implements ModInitializer {

    @Override
    public void onInitialize() {
        Archivist.init();
    }
}
