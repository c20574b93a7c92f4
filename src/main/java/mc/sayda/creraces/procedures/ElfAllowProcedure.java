/*
 * Gives a 40-tick effect at amplifier 1, which is 2 seconds at level II, to any living entity
 * whose IsRace is not 12, the Elf value. Elves are left alone.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/** Weakens anyone but an Elf who carries an elf staff. */
public class ElfAllowProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ElfAllow!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// When the capability is absent, IsRace comes from a fresh default PlayerVariables, so the
		// outcome then rests on that default.
		if (entity instanceof LivingEntity && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 12)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 1));
	}
}
