/*
 * Spends 100 mana so that an Elf sets fire on a 5 by 5 square at the given coordinates. The checks
 * read the player capability, and the reduced mana is synced. A server fill command then covers
 * the area.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

/** An Elf with 100 mana pays it to set fire to a 5x5 square at its feet. */
public class FireStaffPowerProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure FireStaffPower!");
			return;
		}
		// x, y and z must each be present and non-null. The casts below accept only Integer or
		// Double, so any other number type throws ClassCastException.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure FireStaffPower!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure FireStaffPower!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure FireStaffPower!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure FireStaffPower!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double x = ((dependencies.get("x") instanceof Integer) ? (int) dependencies.get("x") : (double) dependencies.get("x"));
		double y = ((dependencies.get("y") instanceof Integer) ? (int) dependencies.get("y") : (double) dependencies.get("y"));
		double z = ((dependencies.get("z") instanceof Integer) ? (int) dependencies.get("z") : (double) dependencies.get("z"));
		// The gate is IsRace 12 and Mana of at least 100. A player at exactly 100 passes and ends
		// at 0. Mana is deducted before the fill runs.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Mana >= 100) {
			{
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Mana - 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Flooring gives block coordinates. For example, x 10.7 gives 10 and x -3.2 gives -4,
			// where a plain int cast would give -3.
			int X = (int) Math.floor(x);
			int Y = (int) Math.floor(y);
			int Z = (int) Math.floor(z);
			// The fill runs only on the server side, where the world is not remote and a server
			// exists. For X 10, Y 64 and Z -4 the command is fill 8 64 -6 12 64 -2 minecraft:fire
			// keep. The keep mode replaces only air, so solid blocks in the square stay.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN().func_197031_a().func_197033_a(4),
						"fill " + (X - 2) + " " + Y + " " + (Z - 2) + " " + (X + 2) + " " + Y + " " + (Z + 2)
								+ " minecraft:fire keep");
		}
	}
}
