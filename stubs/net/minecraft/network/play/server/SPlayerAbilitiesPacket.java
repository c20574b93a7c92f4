// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.network.IPacket;

public class SPlayerAbilitiesPacket implements IPacket<Object> {
	public final boolean allowFlying;
	public final boolean isFlying;

	public SPlayerAbilitiesPacket(PlayerAbilities abilities) {
		this.allowFlying = abilities.field_75101_c;
		this.isFlying = abilities.field_75100_b;
	}
}
