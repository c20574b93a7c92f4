/*
 * Keeps per-player race state as a Forge capability and keeps the client's copy matching the
 * server's. A PlayerVariables holds eleven values. The provider attaches one to every
 * PlayerEntity, and the storage converts it to and from a CompoundNBT, the same form the sync
 * message carries. On login, respawn and dimension change the server sends the whole set to that
 * player, and the client handler copies it into its own player's capability. On clone, every field
 * is copied from the old player object to the new one.
 */
package mc.sayda.creraces;

import java.io.File;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class CreracesModVariables {
	/**
	 * Names config/creraces-common.json under the game directory; building the File object creates
	 * nothing on disk.
	 */
	public static File config = new File(FMLPaths.GAMEDIR.get().toString() + File.separator + "config",
			File.separator + "creraces-common.json");

	public CreracesModVariables(CreracesModElements elements) {
		// Registering in the constructor gives the sync message its id at a fixed point in the
		// registration order, the same on client and server.
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// PlayerVariables::new is the default factory, so a default instance starts with every
		// number at 0 and HasChoosenRace false.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players receive the variables, and other entities get nothing attached.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
	}

	@SubscribeEvent
	public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The sync is skipped when this world flag is set. orElse builds a fresh PlayerVariables
		// on every call, and that copy is sent only if the capability is missing.
		if (!event.getPlayer().field_70170_p.field_72995_K)
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// Same sync as on login, so a respawned player's client copy is refreshed.
		if (!event.getPlayer().field_70170_p.field_72995_K)
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Same sync again, sent after the player changes dimension.
		if (!event.getPlayer().field_70170_p.field_72995_K)
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void clonePlayer(PlayerEvent.Clone event) {
		// getOriginal is the player object being replaced and getEntity the new one. If either
		// lacks the capability, a throwaway object stands in for it, and values copied into it are
		// not kept.
		PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables());
		PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables());
		// Every PlayerVariables field is copied here, so a new field needs a line here as well as
		// in writeNBT and readNBT.
		clone.IsRace = original.IsRace;
		clone.Faction = original.Faction;
		clone.Size = original.Size;
		clone.Mana = original.Mana;
		clone.AP = original.AP;
		clone.PassiveCooldown = original.PassiveCooldown;
		clone.PassiveStacks = original.PassiveStacks;
		clone.UltimateCooldown = original.UltimateCooldown;
		clone.UltimateCooldown2 = original.UltimateCooldown2;
		clone.UndeadSummon = original.UndeadSummon;
		clone.HasChoosenRace = original.HasChoosenRace;
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * LazyOptional.of defers creating the object until first access, and that one object then
		 * serves every getCapability call and every NBT save and load.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Only this capability is answered, and the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// The storage registered in init is PlayerVariablesStorage, so the saved form is that
			// class's compound.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new),
					null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null,
					nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// Each number is written as a double under its own field name and the flag as a
			// boolean; readNBT must use the same keys.
			nbt.func_74780_a("IsRace", instance.IsRace);
			nbt.func_74780_a("Faction", instance.Faction);
			nbt.func_74780_a("Size", instance.Size);
			nbt.func_74780_a("Mana", instance.Mana);
			nbt.func_74780_a("AP", instance.AP);
			nbt.func_74780_a("PassiveCooldown", instance.PassiveCooldown);
			nbt.func_74780_a("PassiveStacks", instance.PassiveStacks);
			nbt.func_74780_a("UltimateCooldown", instance.UltimateCooldown);
			nbt.func_74780_a("UltimateCooldown2", instance.UltimateCooldown2);
			nbt.func_74780_a("UndeadSummon", instance.UndeadSummon);
			nbt.func_74757_a("HasChoosenRace", instance.HasChoosenRace);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast requires the CompoundNBT that writeNBT produces; any other tag type throws
			// ClassCastException.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.IsRace = nbt.func_74769_h("IsRace");
			instance.Faction = nbt.func_74769_h("Faction");
			instance.Size = nbt.func_74769_h("Size");
			instance.Mana = nbt.func_74769_h("Mana");
			instance.AP = nbt.func_74769_h("AP");
			instance.PassiveCooldown = nbt.func_74769_h("PassiveCooldown");
			instance.PassiveStacks = nbt.func_74769_h("PassiveStacks");
			instance.UltimateCooldown = nbt.func_74769_h("UltimateCooldown");
			instance.UltimateCooldown2 = nbt.func_74769_h("UltimateCooldown2");
			instance.UndeadSummon = nbt.func_74769_h("UndeadSummon");
			instance.HasChoosenRace = nbt.func_74767_n("HasChoosenRace");
		}
	}

	/**
	 * Eleven public fields, read and written directly by the handlers here and by callers such as
	 * the example, which sets Mana. Counts and flags other than HasChoosenRace are also stored as
	 * doubles.
	 */
	public static class PlayerVariables {
		public double IsRace = 0;
		public double Faction = 0;
		public double Size = 0;
		public double Mana = 0;
		public double AP = 0;
		public double PassiveCooldown = 0;
		public double PassiveStacks = 0;
		public double UltimateCooldown = 0;
		public double UltimateCooldown2 = 0;
		public double UndeadSummon = 0;
		public boolean HasChoosenRace = false;

		public void syncPlayerVariables(Entity entity) {
			// Sends only to a ServerPlayerEntity, and only that player receives its own values.
			if (entity instanceof ServerPlayerEntity)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
						new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			// Decodes the compound that buffer writes, so the two methods must stay in step.
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Acts only when received on the client; a copy that arrives on the server is
				// ignored.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// The values pass through a write and read round trip into the client player's
					// existing object, so the capability keeps holding the same object.
					PlayerVariables variables = Minecraft.func_71410_x().field_71439_g
							.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					new PlayerVariablesStorage().readNBT(null, variables, null,
							new PlayerVariablesStorage().writeNBT(null, message.data, null));
				}
			});
			// The packet is marked handled at once, while the copy itself runs later in the queued
			// work.
			context.setPacketHandled(true);
		}
	}
}
