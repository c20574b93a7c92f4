/*
 * Decides whether the mermaid choice may be offered: it is true only if the entity has no race
 * chosen yet and the config file has mermaid.allowed set to true.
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

public class MermaidAllowSelectProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing entity gives false; only a key that is absent, not one that maps to null, logs
		// the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MermaidAllowSelect!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		JsonObject gson;
		boolean config = false;
		// The config file is read again on every call. If it is missing, unreadable or lacks the
		// "mermaid" or "allowed" key, config stays false and the choice is hidden.
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(CreracesModVariables.config));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			gson = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// For {"mermaid":{"allowed":true}} this yields true. An empty file or an absent key
			// throws a RuntimeException, which the catch turns into the default false.
			config = gson.get("mermaid").getAsJsonObject().get("allowed").getAsBoolean();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace && config) {
			return true;
		}
		return false;
	}
}
