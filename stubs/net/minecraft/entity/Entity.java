// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	private static int nextId = 1;
	public World field_70170_p;
	public float field_70177_z;
	public float field_70125_A;
	private double posX, posY, posZ;
	private final int entityId = nextId++;
	private final String name;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	/** As Forge's entities do, a new entity gathers its capabilities through AttachCapabilitiesEvent. */
	protected Entity(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = new LinkedHashMap<>(event.getCapabilities());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	/**
	 * Sets only the coordinates; the game also moves the bounding box.
	 */
	public void func_70107_b(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(posX, posY, posZ);
	}

	public int func_145782_y() {
		return entityId;
	}

	public ITextComponent func_145748_c_() {
		return new StringTextComponent(name);
	}

	/**
	 * The level is always 0 here; the game asks the entity's permission level, which for a server
	 * player follows its operator status.
	 */
	public CommandSource func_195051_bN() {
		return new CommandSource(this, name, 0, false);
	}

	public MinecraftServer func_184102_h() {
		return field_70170_p.func_73046_m();
	}

	/**
	 * An empty tick, unlike the game's, which moves and updates the entity.
	 */
	public void func_70071_h_() {
	}

	/** Writes the entity's capabilities under "ForgeCaps", as it is saved. */
	@SuppressWarnings("unchecked")
	public CompoundNBT func_189511_e(CompoundNBT nbt) {
		// Only capabilities are written here; the game also saves position, motion, rotation and
		// identity.
		CompoundNBT caps = new CompoundNBT();
		for (Map.Entry<ResourceLocation, ICapabilityProvider> cap : capabilities.entrySet())
			if (cap.getValue() instanceof INBTSerializable)
				caps.func_218657_a(cap.getKey().toString(), ((INBTSerializable<INBT>) cap.getValue()).serializeNBT());
		nbt.func_218657_a("ForgeCaps", caps);
		return nbt;
	}

	@SuppressWarnings("unchecked")
	public void func_70020_e(CompoundNBT nbt) {
		CompoundNBT caps = (CompoundNBT) nbt.func_74781_a("ForgeCaps");
		for (Map.Entry<ResourceLocation, ICapabilityProvider> cap : capabilities.entrySet()) {
			INBT saved = caps == null ? null : caps.func_74781_a(cap.getKey().toString());
			if (saved != null && cap.getValue() instanceof INBTSerializable)
				((INBTSerializable<INBT>) cap.getValue()).deserializeNBT(saved);
		}
	}
}
