/*
 * Writes a default JSON config for the races feature when the file that
 * CreracesModVariables.config points to does not exist; otherwise it only logs that the file was
 * loaded. A nested subscriber on the mod event bus calls executeProcedure once during common
 * setup, passing an empty dependency map that the method never reads. The generated file holds a
 * "general" object with a lore flag and one object per race, each with allowed=true and A1/A2 set
 * to 0. Dragonborn, giant and elf also get Griefing=true. The method reassigns the shared
 * CreracesModVariables.config field to a path under the game directory's config folder, so later
 * readers of that field see the new location.
 */
package mc.sayda.creraces.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class MakeConfigProcedure {
	/**
	 * FMLCommonSetupEvent is a mod lifecycle event, so this subscriber must sit on the MOD bus;
	 * registered on the Forge bus, init would never be called.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// No dependencies are needed, so an empty immutable map is passed.
			executeProcedure(Collections.emptyMap());
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only the existence of the file the field currently names is checked. An existing file is
		// left untouched, so a user's edits survive restarts and race keys added here later are
		// never merged into an older file.
		if (CreracesModVariables.config.exists() == false) {
			CreracesMod.LOGGER.info("Generating creraces-common.json");
			// The result is <game dir>/config/creraces-common.json. The child string begins with a
			// separator, and File resolves it as a child of the config directory.
			CreracesModVariables.config = new File(FMLPaths.GAMEDIR.get().toString() + "" + File.separator + "config",
					File.separator + "creraces-common.json");
			// If creating the file fails, the error is only printed; the method goes on to attempt
			// the write below anyway.
			if (!CreracesModVariables.config.exists()) {
				try {
					CreracesModVariables.config.createNewFile();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
			// Pretty printing keeps the file indented and editable by hand. The whole tree is
			// built as a JsonObject and serialized once at the end.
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			JsonObject gson = new JsonObject();
			{
				JsonObject general = new JsonObject();
				{
					// The only general setting is lore, and it defaults to true.
					general.addProperty("lore", (true));
				}
				gson.add("general", general);
			}
			{
				JsonObject undead = new JsonObject();
				{
					// Every race block starts with allowed=true and A1/A2 = 0. The keys are
					// written exactly as shown, so any reader must use the same spelling and case.
					undead.addProperty("allowed", (true));
					undead.addProperty("A1", (0));
					undead.addProperty("A2", (0));
				}
				gson.add("undead", undead);
			}
			{
				JsonObject dwarf = new JsonObject();
				{
					dwarf.addProperty("allowed", (true));
					dwarf.addProperty("A1", (0));
					dwarf.addProperty("A2", (0));
				}
				gson.add("dwarf", dwarf);
			}
			{
				JsonObject dragonborn = new JsonObject();
				{
					dragonborn.addProperty("allowed", (true));
					dragonborn.addProperty("A1", (0));
					dragonborn.addProperty("A2", (0));
					// Griefing is an extra key that only dragonborn, giant and elf carry.
					dragonborn.addProperty("Griefing", (true));
				}
				gson.add("dragonborn", dragonborn);
			}
			{
				JsonObject valkyrie = new JsonObject();
				{
					valkyrie.addProperty("allowed", (true));
					valkyrie.addProperty("A1", (0));
					valkyrie.addProperty("A2", (0));
				}
				gson.add("valkyrie", valkyrie);
			}
			{
				JsonObject fairy = new JsonObject();
				{
					fairy.addProperty("allowed", (true));
					fairy.addProperty("A1", (0));
					fairy.addProperty("A2", (0));
				}
				gson.add("fairy", fairy);
			}
			{
				JsonObject mermaid = new JsonObject();
				{
					mermaid.addProperty("allowed", (true));
					mermaid.addProperty("A1", (0));
					mermaid.addProperty("A2", (0));
				}
				gson.add("mermaid", mermaid);
			}
			{
				JsonObject elementalist = new JsonObject();
				{
					elementalist.addProperty("allowed", (true));
					elementalist.addProperty("A1", (0));
					elementalist.addProperty("A2", (0));
				}
				gson.add("elementalist", elementalist);
			}
			{
				JsonObject golem = new JsonObject();
				{
					golem.addProperty("allowed", (true));
					golem.addProperty("A1", (0));
					golem.addProperty("A2", (0));
				}
				gson.add("golem", golem);
			}
			{
				JsonObject dryad = new JsonObject();
				{
					dryad.addProperty("allowed", (true));
					dryad.addProperty("A1", (0));
					dryad.addProperty("A2", (0));
				}
				gson.add("dryad", dryad);
			}
			{
				JsonObject werewolf = new JsonObject();
				{
					werewolf.addProperty("allowed", (true));
					werewolf.addProperty("A1", (0));
					werewolf.addProperty("A2", (0));
				}
				gson.add("werewolf", werewolf);
			}
			{
				JsonObject giant = new JsonObject();
				{
					giant.addProperty("allowed", (true));
					giant.addProperty("A1", (0));
					giant.addProperty("A2", (0));
					giant.addProperty("Griefing", (true));
				}
				gson.add("giant", giant);
			}
			{
				JsonObject elf = new JsonObject();
				{
					elf.addProperty("allowed", (true));
					elf.addProperty("A1", (0));
					elf.addProperty("A2", (0));
					elf.addProperty("Griefing", (true));
				}
				gson.add("elf", elf);
			}
			{
				JsonObject velox = new JsonObject();
				{
					velox.addProperty("allowed", (true));
					velox.addProperty("A1", (0));
					velox.addProperty("A2", (0));
				}
				gson.add("velox", velox);
			}
			{
				JsonObject mare = new JsonObject();
				{
					mare.addProperty("allowed", (true));
					mare.addProperty("A1", (0));
					mare.addProperty("A2", (0));
				}
				gson.add("mare", mare);
			}
			{
				JsonObject troll = new JsonObject();
				{
					troll.addProperty("allowed", (true));
					troll.addProperty("A1", (0));
					troll.addProperty("A2", (0));
				}
				gson.add("troll", troll);
			}
			{
				JsonObject orc = new JsonObject();
				{
					orc.addProperty("allowed", (true));
					orc.addProperty("A1", (0));
					orc.addProperty("A2", (0));
				}
				gson.add("orc", orc);
			}
			{
				JsonObject pixie = new JsonObject();
				{
					pixie.addProperty("allowed", (true));
					pixie.addProperty("A1", (0));
					pixie.addProperty("A2", (0));
				}
				gson.add("pixie", pixie);
			}
			{
				JsonObject succubus = new JsonObject();
				{
					succubus.addProperty("allowed", (true));
					succubus.addProperty("A1", (0));
					succubus.addProperty("A2", (0));
				}
				gson.add("succubus", succubus);
			}
			{
				JsonObject slime = new JsonObject();
				{
					slime.addProperty("allowed", (true));
					slime.addProperty("A1", (0));
					slime.addProperty("A2", (0));
				}
				gson.add("slime", slime);
			}
			{
				JsonObject goblin = new JsonObject();
				{
					goblin.addProperty("allowed", (true));
					goblin.addProperty("A1", (0));
					goblin.addProperty("A2", (0));
				}
				gson.add("goblin", goblin);
			}
			// The whole tree is serialized in a single write. An IOException is printed and not
			// rethrown, so common setup continues even if the file ends up empty.
			try {
				FileWriter fileWriter = new FileWriter(CreracesModVariables.config);
				fileWriter.write(mainGSONBuilderVariable.toJson(gson));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		} else {
			// This branch runs when the file already exists; nothing is parsed here, the method
			// only logs.
			CreracesMod.LOGGER.info("Loaded creraces-common.json");
		}
	}
}
