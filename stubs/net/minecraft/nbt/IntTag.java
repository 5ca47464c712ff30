// Plain stand-in for Minecraft's IntTag (the game is not rebuilt here).
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
}
