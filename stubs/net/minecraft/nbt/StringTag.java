// Plain stand-in for Minecraft's StringTag (the game is not rebuilt here).
package net.minecraft.nbt;

/**
 * Prints as StringTag[value=text]; Minecraft's StringTag prints quoted SNBT.
 */
public record StringTag(String value) implements Tag {
}
