/*
 * Reapplies a player's race after respawn. A nested subscriber, registered through its annotation,
 * handles each player respawn event. It packs the player, its world, its position, the
 * end-conquered flag and the event into a map and passes that to executeProcedure. That method
 * checks for an entity and a world, then compares the IsRace capability value with each listed
 * race number and calls the matching Make procedure. The fairy procedures, at 5.1 to 5.6, also
 * receive the world; the others get only the entity.
 */
package mc.sayda.creraces.procedures;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnRespawnSetSizeProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			Entity entity = event.getPlayer();
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			World world = entity.field_70170_p;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("endconquered", event.isEndConquered());
			dependencies.put("event", event);
			// Every key is filled before the call, so both dependency checks in executeProcedure
			// pass as long as the player and its world are non-null.
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure OnRespawnSetSize!");
			return;
		}
		// The world check applies to every race, so a missing world also stops the races whose
		// procedures get only the entity. It also ensures that ImmutableMap.of never receives a
		// null world, which it rejects with a NullPointerException.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure OnRespawnSetSize!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Each check reads the capability again, and the checks are separate ifs rather than
		// else-ifs, so the IsRace value seen at each check decides that branch. Without the
		// capability, the value from a default PlayerVariables is compared instead.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			MakeUndeadProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 2) {
			MakeDwarfProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3) {
			MakeDragonbornProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
			MakeValkyrieProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		// The fairy numbers are compared with == on doubles. This matches because the stored value
		// comes from the same literal: MakeWinterFairyProcedure writes 5.6, and the 5.6 check sees
		// exactly that. A value reached by arithmetic may differ in the last bit and match no
		// branch.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
			// The world is passed along here because the fairy procedures, such as
			// MakeWinterFairyProcedure, require it next to the entity.
			MakeDayFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
			MakeNightFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			MakeSpringFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
			MakeSummerFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			MakeAutumnFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		}
		// For a winter fairy, the call finds HasChoosenRace already true. It reapplies size,
		// reach, the advancement and flight without the survival switch, teleport or announcement,
		// and removes one race select item if one is held.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			MakeWinterFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		}
		// Integer race numbers widen to double for the comparison, so a stored IsRace of 6.0
		// matches here.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 6) {
			MakeMermaidProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 7) {
			MakeElementalistProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 8) {
			MakeGolemProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9) {
			MakeDryadProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10) {
			MakeWerewolfProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11) {
			MakeGiantProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12) {
			MakeElfProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 13) {
			MakeVeloxProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14) {
			MakeMareProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 15) {
			MakeTrollProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 16) {
			MakeOrcProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 17) {
			MakePixieProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			MakeSuccubusProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
		// A value that matches none of the listed numbers, such as 0 or 20, falls through every
		// check and nothing is applied.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 19) {
			MakeSlimeProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		}
	}
}
