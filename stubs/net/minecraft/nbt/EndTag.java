// Plain stand-in for Minecraft's EndTag (the game is not rebuilt here): the empty tag of NbtOps.
package net.minecraft.nbt;

public final class EndTag implements Tag {

    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
    }
}
