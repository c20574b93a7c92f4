package mc.sayda.creraces.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

/**
 * Decides whether the goblin race is offered for selection: only when the config allows it and the
 * entity has not yet chosen a race.
 */
public class GoblinAllowSelectProcedure {

	public static boolean executeProcedure(Map<?, ?> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure GoblinAllowSelect!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean val = false;
		try {
			// The config file is read again on every call. On an IOException, a missing "goblin" or
			// "allowed" key, or JSON that is not an object, val stays false, so the race is hidden.
			BufferedReader reader = new BufferedReader(new FileReader(CreracesModVariables.config));
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
			}
			reader.close();
			JsonObject jo = new Gson().fromJson(stringBuilder.toString(), JsonObject.class);
			val = jo.get("goblin").getAsJsonObject().get("allowed").getAsBoolean();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		// An entity without the capability gets a fresh PlayerVariables, whose HasChoosenRace
		// default decides the result.
		return (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace ? val : false);
	}

}
