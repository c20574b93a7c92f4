/*
 * Gives the entity the spring fairy race, in the same steps as the other fairy race. After
 * clearing effects, it writes race 5.3 and Size 0.2 to the player-variables capability. It scales
 * width and height by Size and sets fixed motion and reach through server commands, then grants
 * played_spring_fairy. It then updates the flight flag from world info, pushes abilities to the
 * client and closes the screen. Only a first race choice forces survival, sends the player to the
 * overworld spawn with client state resent and announces the race. HasChoosenRace is then set and
 * one race-select item is removed.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** Turns the entity into a Spring Fairy (race 5.3, size 0.2). */
public class MakeSpringFairyProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Checks entity and then world; either one missing or null ends the call before any
		// change. A warning is logged only when the key is absent.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MakeSpringFairy!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure MakeSpringFairy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The world is used only to read the flag that controls flight.
		IWorld world = (IWorld) dependencies.get("world");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195061_cb();
		// Each capability write is followed by its own sync, so setting race and then size
		// produces two syncs.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = 5.3;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Size = 0.2;
			capability.syncPlayerVariables(entity);
		});
		// The command text takes Size from the capability. With it present, it reads "scale set
		// pehkui:width 0.2 <name>". An entity without the capability falls back to a default
		// PlayerVariables Size.
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					"scale set pehkui:width " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Size + " " + entity.func_145748_c_().getString());
		// Height uses the same Size value, so width and height stay equal.
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					"scale set pehkui:height " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Size + " " + entity.func_145748_c_().getString());
		// Motion scale is a constant 0.5, independent of Size.
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					"scale set pehkui:motion 0.5 " + entity.func_145748_c_().getString());
		// Reach base is a constant 3 regardless of size.
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					"attribute " + entity.func_145748_c_().getString() + " forge:reach_distance base set 3");
		if (entity instanceof ServerPlayerEntity) {
			Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
					.func_192778_a(new ResourceLocation("creraces:played_spring_fairy"));
			AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
			// An advancement that is already complete is skipped. Otherwise each remaining
			// criterion is granted.
			if (!_ap.func_192105_a()) {
				for (String _criteria : _ap.func_192107_d())
					((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, _criteria);
			}
		}
		// Flight is allowed only while the world-info flag is false. The value stays server-side
		// until the next call sends it.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).field_71075_bZ.field_75101_c = !world.func_72912_H().func_76059_o();
		// Pushes the abilities, now holding the flight flag, to the client.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71016_p();
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
		// IsRace was just set to 5.3, so for an entity with the capability this test reduces to
		// HasChoosenRace being false. It has to be read before the flag is set true below.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace == false
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			// Switching to survival reconfigures the abilities, so the flight flag is reapplied
			// right after.
			if (entity instanceof PlayerEntity) {
				((PlayerEntity) entity).func_71033_a(GameType.SURVIVAL);
				((PlayerEntity) entity).field_71075_bZ.field_75101_c = !world.func_72912_H().func_76059_o();
			}
			// Only a server player on the logical server is moved. A null overworld skips the
			// whole transfer.
			if (entity instanceof ServerPlayerEntity && !entity.field_70170_p.field_72995_K) {
				ServerWorld nextWorld = entity.func_184102_h().func_71218_a(World.field_234918_g_);
				// Sends a game-state packet, then moves the player one block above the overworld
				// spawn while keeping its yaw and pitch, then resends its abilities.
				if (nextWorld != null) {
					((ServerPlayerEntity) entity).field_71135_a
							.func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241768_e_, (0)));
					((ServerPlayerEntity) entity).func_200619_a(nextWorld,
							(nextWorld.func_241135_u_().func_177958_n()),
							(nextWorld.func_241135_u_().func_177956_o() + 1),
							(nextWorld.func_241135_u_().func_177952_p()),
							entity.field_70177_z, entity.field_70125_A);
					((ServerPlayerEntity) entity).field_71135_a
							.func_147359_a(new SPlayerAbilitiesPacket(((ServerPlayerEntity) entity).field_71075_bZ));
					// Resends every active effect by entity id after the transfer. Effects were
					// cleared at the start of the method.
					for (EffectInstance effectinstance : ((ServerPlayerEntity) entity).func_70651_bq())
						((ServerPlayerEntity) entity).field_71135_a
								.func_147359_a(new SPlayEntityEffectPacket(entity.func_145782_y(), effectinstance));
					((ServerPlayerEntity) entity).field_71135_a.func_147359_a(
							new SPlaySoundEventPacket(1032, BlockPos.field_177992_a, 0, false));
				}
			}
			// The announcement is made after the transfer, and only on the first choice.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN().func_197031_a().func_197033_a(4),
						"say is now a Spring Fairy");
		}
		// Setting the flag means later calls skip the survival switch, teleport and message.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.HasChoosenRace = true;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof PlayerEntity) {
			// Takes at most one race-select item, matched only by item type.
			ItemStack _stktoremove = new ItemStack(RaceSelectItem.block);
			((PlayerEntity) entity).field_71071_by.func_234564_a_(
					p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
