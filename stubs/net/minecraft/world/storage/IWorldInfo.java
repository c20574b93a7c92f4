// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.world.storage;

public interface IWorldInfo {
	boolean func_76059_o();

	void func_76084_b(boolean raining);
}
