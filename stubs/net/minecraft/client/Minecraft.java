// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.NetworkManager;

/** The client: its own world and its own copy of the player, joined to the server only by a connection. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity field_71439_g;
	public ClientWorld field_71441_e;
	/** The connection to the server, or null. */
	public NetworkManager connection;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}
}
