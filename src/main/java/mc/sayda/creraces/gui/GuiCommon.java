package mc.sayda.creraces.gui;

import io.netty.buffer.Unpooled;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;

/** What the mod's screens share: their container, their button message and the opening of a screen. */
public class GuiCommon {
	/** A screen's container type under that name, registered with the mod's containers. */
	public static <T extends Container> ContainerType<T> containerType(CreracesModElements elements, String name, IContainerFactory<T> factory) {
		// A Forge container type hands the client factory the extra data buffer that open sends.
		ContainerType<T> type = IForgeContainerType.create(factory);
		// This name is also the screen title that open shows, for example "dwarf_selector_gui".
		type.setRegistryName(name);
		// registerContainers registers only what is in this list, so this must run before the
		// container registry event, during element construction.
		elements.containers.add(type);
		return type;
	}

	/** A screen's button message; on the server its action runs with the sending player. */
	public static <T extends ButtonMessage> void buttonMessage(CreracesModElements elements, Class<T> type, MessageFactory<T> factory,
			ButtonAction action) {
		// On the wire the four ints are buttonID, x, y, z. Java evaluates the arguments left to
		// right, so the reads match buffer's write order.
		elements.addNetworkMessage(type, ButtonMessage::buffer,
				buffer -> factory.create(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()), (message, contextSupplier) -> {
					NetworkEvent.Context context = contextSupplier.get();
					// The action runs on the main thread. The sender is the player who sent the
					// message.
					context.enqueueWork(() -> action.handle(context.getSender(), message.buttonID, message.x, message.y, message.z));
					context.setPacketHandled(true);
				});
	}

	/** Opens the screen of that container type for the player, at the player's position; on the client it does nothing. */
	public static void open(Entity entity, ContainerType<?> type) {
		// Only the server can open a container screen, so a client-side call is ignored.
		if (!(entity instanceof ServerPlayerEntity))
			return;
		// The player's block position becomes the container's x, y, z. Button messages carry it
		// back to handleButtonAction, which checks it.
		BlockPos pos = entity.func_233580_cy_();
		NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
			@Override
			public ITextComponent func_145748_c_() {
				return new StringTextComponent(type.getRegistryName().func_110623_a());
			}

			@Override
			public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
				// The server builds its container from a buffer holding just this position, the
				// same one openGui sends to the client.
				return type.create(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			}
		}, pos);
	}

	/** The container: the position it was opened at, and the world and player who opened it. */
	public static class GuiContainer extends Container {
		public World world;
		public PlayerEntity entity;
		public int x, y, z;

		public GuiContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// With no extra data, x, y and z stay 0.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// Distance never closes these screens.
			return true;
		}
	}

	public static class ButtonMessage {
		/**
		 * The handler in buttonMessage reads these package-private fields.
		 */
		final int buttonID, x, y, z;

		public ButtonMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		/**
		 * The write order must match the reads in buttonMessage's decoder.
		 */
		public static void buffer(ButtonMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}
	}

	/**
	 * Builds a screen's own message subclass from the four decoded ints.
	 */
	public interface MessageFactory<T> {
		T create(int buttonID, int x, int y, int z);
	}

	/**
	 * A screen's server-side reaction to a button, given the sending player and the container
	 * position.
	 */
	public interface ButtonAction {
		void handle(PlayerEntity entity, int buttonID, int x, int y, int z);
	}
}
