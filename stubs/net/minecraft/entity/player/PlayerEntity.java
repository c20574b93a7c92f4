// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import standin.Host;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	/** The open container; the player's own when no screen is open. */
	public Container field_71070_bA = field_71069_bz;

	protected PlayerEntity(World world, String name) {
		super(world, name);
	}

	public void func_71016_p() {
	}

	/** Closes the open screen, on both sides. */
	public void func_71053_j() {
		Host.closeScreen(this);
	}

	public abstract void func_71033_a(GameType gameType);

	@Override
	public ItemStack func_184614_ca() {
		return field_71071_by.func_70448_g();
	}

	/** One tick of the player, framed by PlayerTickEvent START and END as in the game. */
	@Override
	public void func_70071_h_() {
		LogicalSide side = field_70170_p.field_72995_K ? LogicalSide.CLIENT : LogicalSide.SERVER;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, side, this));
		super.func_70071_h_();
		field_71071_by.func_70429_k();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, side, this));
	}
}
