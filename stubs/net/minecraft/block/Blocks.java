// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.block;

public class Blocks {
	public static final Block field_150350_a = new Block().setRegistryName("minecraft:air");
	public static final Block field_150348_b = new Block().setRegistryName("minecraft:stone");
	public static final Block field_196642_W = new Block().setRegistryName("minecraft:oak_leaves");
	public static final Block field_196647_Y = new Block().setRegistryName("minecraft:birch_leaves");
}
