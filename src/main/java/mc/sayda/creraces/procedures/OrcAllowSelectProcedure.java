/*
 * Reads the race config file from disk on each call, takes orc.allowed from its JSON and combines
 * it with the entity's HasChoosenRace flag. Any failure to read or parse the file leaves the
 * option disallowed.
 */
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

/** True while the player has not chosen a race and the config allows the orc race. */
public class OrcAllowSelectProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure OrcAllowSelect!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean config = false;
		try {
			BufferedReader bufferedReader = new BufferedReader(
					new FileReader(mc.sayda.creraces.CreracesModVariables.config));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are joined without separators, which JSON accepts because line breaks in it
			// only ever sit between tokens.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			JsonObject gson = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// For example {"orc":{"allowed":true}} yields true; a missing orc object or allowed
			// key throws and is caught below, which keeps config false.
			config = gson.get("orc").getAsJsonObject().get("allowed").getAsBoolean();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)) {
			if (config) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
