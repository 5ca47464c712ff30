// Plain stand-in for Minecraft's RegistryAccess (the game is not rebuilt here): the stand-in server holds no registries.
package net.minecraft.core;

public interface RegistryAccess {
}
