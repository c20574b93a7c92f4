// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
	public final NetworkManager field_147371_a;
	public ServerPlayerEntity field_147369_b;
	/** The vanilla packets sent to this player's client, recorded rather than applied. */
	public final List<IPacket<?>> sentPackets = new ArrayList<>();

	public ServerPlayNetHandler(NetworkManager manager, ServerPlayerEntity player) {
		this.field_147371_a = manager;
		this.field_147369_b = player;
		manager.setServerHandler(this);
	}

	public void func_147359_a(IPacket<?> packet) {
		sentPackets.add(packet);
	}
}
