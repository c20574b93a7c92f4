/*
 * Makes the entity a Werewolf: clears its effects, stores race 10.0 in the player-variables
 * capability, resets its Pehkui scale and completes the played_werewolf advancement. It then
 * closes any open screen, announces the pick once, marks the race as chosen and takes one
 * race-select item. Storing the race before the check and the chosen flag after it keeps the chat
 * line to a first pick.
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
import net.minecraft.util.ResourceLocation;

/** Turns the entity into a Werewolf (race 10.0). */
public class MakeWerewolfProcedure {
	/**
	 * A missing "entity" key logs a warning; a key mapped to null returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MakeWerewolf!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195061_cb();
		// Has no effect without the capability; with it, the new race is synced at once.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = 10.0;
			capability.syncPlayerVariables(entity);
		});
		// Runs only on the server, as the entity with feedback off and permission level 4,
		// dropping any earlier size on the entity named by display name.
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					"scale reset " + entity.func_145748_c_().getString());
		// Grants every criterion still open, completing the advancement; it is skipped once done.
		if (entity instanceof ServerPlayerEntity) {
			Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
					.func_192778_a(new ResourceLocation("creraces:played_werewolf"));
			AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
			if (!_ap.func_192105_a()) {
				for (String _criteria : _ap.func_192107_d())
					((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, _criteria);
			}
		}
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
		// Passes with the capability only on a first pick, since IsRace was just set to 10.0;
		// without it, a fresh PlayerVariables supplies both fields.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace == false
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10.0) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN().func_197031_a().func_197033_a(4),
						"say is now a Werewolf");
		}
		// Set after the check so that check can still see a first pick.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.HasChoosenRace = true;
			capability.syncPlayerVariables(entity);
		});
		// Removes at most one item, matched by item alone, from the inventory or crafting grid.
		if (entity instanceof PlayerEntity) {
			ItemStack _stktoremove = new ItemStack(RaceSelectItem.block);
			((PlayerEntity) entity).field_71071_by.func_234564_a_(
					p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
