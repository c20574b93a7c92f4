// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import standin.Host;

public class NetworkHooks {
	/**
	 * Opens the provider's container for the player on the server and sends its client the
	 * container type, window id, title and, as extra data, the position.
	 */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		if (player.field_71070_bA != player.field_71069_bz)
			player.func_71053_j();
		player.func_71117_bO();
		Container container = provider.createMenu(player.field_71139_cq, player.field_71071_by, player);
		PacketBuffer data = new PacketBuffer(Unpooled.buffer());
		data.func_180714_a(container.func_216957_a().getRegistryName().toString());
		data.writeInt(player.field_71139_cq);
		data.func_180714_a(provider.func_145748_c_().getString());
		data.func_179255_a(pos);
		Host.openScreen(player, data);
		player.field_71070_bA = container;
	}
}
