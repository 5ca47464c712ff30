// Plain stand-in for Minecraft's NBT Tag (the game is not rebuilt here).
package net.minecraft.nbt;

public interface Tag {
}
