// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.network;

import net.minecraft.network.play.ServerPlayNetHandler;

/** One player's connection: the pipe between the client and that player's handler on the server. */
public class NetworkManager {
	private ServerPlayNetHandler serverHandler;
	private boolean open = true;

	public ServerPlayNetHandler getServerHandler() {
		return serverHandler;
	}

	public void setServerHandler(ServerPlayNetHandler handler) {
		this.serverHandler = handler;
	}

	public boolean func_150724_d() {
		return open;
	}

	public void func_150718_a() {
		open = false;
	}
}
