/*
 * Spends 100 mana so that an Elf (IsRace 12) gets a timed effect. Both conditions are read from
 * the player capability. The reduced mana is written back and synced before the effect is applied.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/** An Elf with 100 mana pays it for Resistance II for 10 seconds. */
public class EarthStaffPowerProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure EarthStaffPower!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure EarthStaffPower!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Both reads fall back to a fresh default PlayerVariables when the capability is absent.
		// For example, Mana 150 passes and leaves 50, while Mana 99 does nothing at all.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Mana >= 100) {
			{
				// The new value is computed from the current mana before the write, and it is held
				// in a local because the lambda needs an effectively final value.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Mana - 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// 200 ticks is 10 seconds at 20 ticks per second, and amplifier 1 is level II. Only
			// living entities can take effects.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 1));
		}
	}
}
