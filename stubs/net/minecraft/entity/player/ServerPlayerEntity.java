// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	public ServerPlayNetHandler field_71135_a;
	public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager();
	private final String name;
	public int field_71139_cq;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
		super(world, name);
		this.field_71133_b = server;
		this.name = name;
	}

	public PlayerAdvancements func_192039_O() {
		return field_71133_b.getPlayerAdvancements(name);
	}

	public void func_71117_bO() {
		field_71139_cq = field_71139_cq % 100 + 1;
	}

	@Override
	public void func_71016_p() {
		field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(field_71075_bZ));
	}

	/** As in the game, a new game type sets the abilities anew: only creative and spectator may fly. */
	@Override
	public void func_71033_a(GameType gameType) {
		field_71134_c.func_73076_a(gameType);
		// The game also sets creative mode, invulnerability and flying; this method sets only
		// may-fly.
		field_71075_bZ.field_75101_c = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		func_71016_p();
	}

	/** Moves the player; into another world, it posts PlayerChangedDimensionEvent. */
	public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
		ServerWorld from = (ServerWorld) field_70170_p;
		field_70170_p = world;
		func_70107_b(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
		if (from != world)
			MinecraftForge.EVENT_BUS.post(
					new PlayerEvent.PlayerChangedDimensionEvent(this));
	}
}
