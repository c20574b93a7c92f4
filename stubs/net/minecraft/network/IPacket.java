// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.network;

/** A vanilla packet; the stand-in's connection records those it sends. */
public interface IPacket<T> {
}
