// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76429_m = new Effect("minecraft:resistance");
	public static final Effect field_76437_t = new Effect("minecraft:weakness");
}
