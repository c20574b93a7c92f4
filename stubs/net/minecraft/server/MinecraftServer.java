// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
	private final Commands commands = new Commands(this);
	private final AdvancementManager advancementManager;
	private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
	private final Map<String, PlayerAdvancements> playerAdvancements = new HashMap<>();
	/** The players on the server now. */
	public final List<ServerPlayerEntity> players = new ArrayList<>();
	/** What was said in chat, as the players' clients would show it. */
	public final List<String> chat = new ArrayList<>();

	public MinecraftServer(AdvancementManager advancementManager) {
		this.advancementManager = advancementManager;
		// Only the overworld and the nether exist here, so the end's key gives null, unlike the
		// game.
		worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
		worlds.put(World.field_234919_h_, new ServerWorld(this, World.field_234919_h_));
	}

	public Commands func_195571_aL() {
		return commands;
	}

	public AdvancementManager func_191949_aK() {
		return advancementManager;
	}

	public ServerWorld func_71218_a(RegistryKey<World> dimension) {
		return worlds.get(dimension);
	}

	public ServerWorld func_241755_D_() {
		return worlds.get(World.field_234918_g_);
	}

	/** Progress is kept by player, so it outlives the player object, as in the game. */
	public PlayerAdvancements getPlayerAdvancements(String playerName) {
		return playerAdvancements.computeIfAbsent(playerName, name -> new PlayerAdvancements());
	}
}
