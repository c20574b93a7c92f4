// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraftforge.fml.network;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
	/**
	 * Only PLAYER exists in this stub, unlike Forge, which also offers targets such as ALL and
	 * TRACKING_ENTITY.
	 */
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(
			player -> Collections.singletonList(player));

	private final Function<T, List<ServerPlayerEntity>> targets;

	private PacketDistributor(Function<T, List<ServerPlayerEntity>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(targets.apply(input.get()));
	}

	public static class PacketTarget {
		public final List<ServerPlayerEntity> players;

		PacketTarget(List<ServerPlayerEntity> players) {
			this.players = players;
		}
	}
}
