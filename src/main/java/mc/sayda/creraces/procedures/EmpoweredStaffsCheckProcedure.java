/*
 * Recomputes AP on every call and syncs it to the player. AP is 10 when a living Elf (IsRace 12)
 * holds one of three empowered staff items in the main hand, and 0 otherwise.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.EmpoweredAirStaffItem;
import mc.sayda.creraces.item.EmpoweredEarthStaffItem;
import mc.sayda.creraces.item.EmpoweredFireStaffItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

/** AP is 10 while an Elf holds an empowered staff in the main hand, else 0. */
public class EmpoweredStaffsCheckProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure EmpoweredStaffsCheck!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean empowered = false;
		// A non-living entity or any other race leaves empowered false, so AP drops to 0.
		if (entity instanceof LivingEntity && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12) {
			// The item in hand is compared by identity against each staff's block field.
			empowered = ((LivingEntity) entity).func_184614_ca().func_77973_b() == EmpoweredAirStaffItem.block
					|| ((LivingEntity) entity).func_184614_ca().func_77973_b() == EmpoweredEarthStaffItem.block
					|| ((LivingEntity) entity).func_184614_ca().func_77973_b() == EmpoweredFireStaffItem.block;
		}
		{
			// AP is written and synced on every call, even when the value is unchanged. Entities
			// without the capability skip the write.
			double _setval = empowered ? 10 : 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AP = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
