/*
 * Decides whether the player may select the velox race. It returns true only when the JSON file at
 * CreracesModVariables.config has velox.allowed set to true and the player has not yet chosen a
 * race.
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

public class VeloxAllowSelectProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A null value returns false without logging; only an absent key logs the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure VeloxAllowSelect!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean config = false;
		// The file is re-read on every call. An IOException, or a file without the "velox" or
		// "allowed" key, leaves config false, so selection is refused.
		try {
			BufferedReader bufferedReader = new BufferedReader(
					new FileReader(mc.sayda.creraces.CreracesModVariables.config));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			JsonObject gson = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Malformed JSON or a non-boolean "allowed" value throws a RuntimeException. The catch
			// below prints the stack trace and leaves config false.
			config = gson.get("velox").getAsJsonObject().get("allowed").getAsBoolean();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		// Once HasChoosenRace is true, the result is false whatever the config says.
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
