/*
 * Tests whether an entity's capability-stored Mana is at least 450; an absent or null entity entry
 * returns false, with a warning only when the key is absent.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

public class ManaBarChip450Procedure {
	public static boolean executeProcedure(Map<?, ?> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ManaBarChip450!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// If the entity lacks the capability, a new default PlayerVariables supplies the Mana;
		// Mana 449 gives false and 450 gives true.
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Mana >= 450;
	}
}
