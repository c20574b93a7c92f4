/*
 * Starts the game through TestGame and checks the mod's core wiring: item registration,
 * player-variable sync, config generation and reload, per-tick Mana and cooldown upkeep, variables
 * surviving respawn and save, and GiantClearLeavesBelowProcedure's footprint. Server-side
 * variables are edited directly and the client copy is read through TestGame.clientVars.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.procedures.GiantClearLeavesBelowProcedure;
import mc.sayda.creraces.procedures.MakeConfigProcedure;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CoreTest {
	@Test
	void startRegistersTheItemAndFillsItsHolder() {
		TestGame.host();
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("creraces:race_select")), RaceSelectItem.block);
		assertTrue(RaceSelectItem.block != null);
		ServerPlayerEntity player = TestGame.join();
		TestGame.vars(player).Mana = 7;
		// The client copy is compared only after syncPlayerVariables, so the 7 read there must
		// have been carried across by that sync.
		TestGame.vars(player).syncPlayerVariables(player);
		assertEquals(7, TestGame.clientVars().Mana);
	}

	@Test
	void configIsWrittenOnceAndThenKept() throws Exception {
		TestGame.host();
		assertTrue(TestGame.LOG.contains("Generating creraces-common.json"));
		JsonObject json = read();
		// Every top-level key except general is a race, and there must be exactly 20 of them.
		assertEquals(20, json.size() - 1);
		for (String race : json.keySet()) {
			if (race.equals("general"))
				continue;
			JsonObject values = json.getAsJsonObject(race);
			assertTrue(values.get("allowed").getAsBoolean(), race);
			assertEquals(0, values.get("A1").getAsInt());
			assertEquals(0, values.get("A2").getAsInt());
			assertEquals(race.equals("dragonborn") || race.equals("giant") || race.equals("elf"), values.has("Griefing"), race);
		}
		// Editing undead A1 to 7 and rerunning MakeConfigProcedure must load the existing file
		// rather than rewrite it, so the 7 survives.
		json.getAsJsonObject("undead").addProperty("A1", 7);
		Files.write(CreracesModVariables.config.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
		MakeConfigProcedure.executeProcedure(Collections.emptyMap());
		assertEquals(7, read().getAsJsonObject("undead").get("A1").getAsInt());
		assertEquals("Loaded creraces-common.json", TestGame.LOG.get(TestGame.LOG.size() - 1));
	}

	private static JsonObject read() throws Exception {
		return JsonParser.parseString(new String(Files.readAllBytes(CreracesModVariables.config.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
	}

	@Test
	void eachTickRegeneratesManaAndCountsCooldownsDown() {
		ServerPlayerEntity player = TestGame.join();
		CreracesModVariables.PlayerVariables vars = TestGame.vars(player);
		// Mana starts 2 below 500 and the cooldowns at 2, -5 and 1, so after three ticks Mana must
		// be exactly 500 and each cooldown exactly 0.
		vars.Mana = 498;
		vars.PassiveCooldown = 2;
		vars.UltimateCooldown = -5;
		vars.UltimateCooldown2 = 1;
		for (int i = 0; i < 3; i++)
			TestGame.host().tick();
		assertEquals(500, vars.Mana);
		assertEquals(0, vars.PassiveCooldown);
		assertEquals(0, vars.UltimateCooldown);
		assertEquals(0, vars.UltimateCooldown2);
		CreracesModVariables.PlayerVariables client = TestGame.clientVars();
		assertEquals(500, client.Mana);
		assertEquals(0, client.UltimateCooldown);
	}

	@Test
	void raceSurvivesDeathOnBothSides() {
		ServerPlayerEntity player = TestGame.join();
		TestGame.vars(player).IsRace = 9;
		TestGame.vars(player).HasChoosenRace = true;
		// Respawn returns a new player object, so IsRace 9 and the chosen flag must carry over to
		// it, and the client must see them too.
		ServerPlayerEntity respawned = TestGame.host().respawn(player);
		assertTrue(respawned != player);
		assertEquals(9, TestGame.vars(respawned).IsRace);
		assertTrue(TestGame.vars(respawned).HasChoosenRace);
		assertEquals(9, TestGame.clientVars().IsRace);
		assertTrue(TestGame.clientVars().HasChoosenRace);
	}

	/** Every variable is saved with the player and read back. */
	@Test
	void variablesAreSavedWithThePlayer() throws Exception {
		ServerPlayerEntity player = TestGame.join();
		CreracesModVariables.PlayerVariables vars = TestGame.vars(player);
		// Each public field gets a distinct value, true for booleans and i + 1.5 otherwise (3.5 at
		// index 2), so every non-boolean field must accept a double.
		Field[] fields = CreracesModVariables.PlayerVariables.class.getFields();
		for (int i = 0; i < fields.length; i++)
			fields[i].set(vars, fields[i].getType() == boolean.class ? (Object) true : (Object) (i + 1.5));
		// The compound filled by func_189511_e from one player is given to func_70020_e on a
		// second new player, whose variables must then match field by field.
		CompoundNBT saved = player.func_189511_e(new CompoundNBT());
		ServerPlayerEntity loaded = TestGame.join();
		loaded.func_70020_e(saved);
		for (Field field : fields)
			assertEquals(field.get(vars), field.get(TestGame.vars(loaded)), field.getName());
	}

	@Test
	void giantClearsLeavesInItsFootprintBelow() {
		ServerWorld world = TestGame.host().server.func_241755_D_();
		// The giant stands at (10.5, 70, 10.5), in block column (10, 10), and the layer below is y
		// 69. Offsets (0, 0), (+2, -1) and (-1, -2) are cleared, while (0, +1), (+3, -1) and the y
		// 70 block are kept.
		BlockPos[] cleared = {new BlockPos(10, 69, 10), new BlockPos(12, 69, 9), new BlockPos(9, 69, 8)};
		BlockPos[] kept = {new BlockPos(10, 69, 11), new BlockPos(10, 70, 10), new BlockPos(13, 69, 9)};
		for (BlockPos pos : cleared)
			world.func_175656_a(pos, Blocks.field_196642_W.func_176223_P());
		for (BlockPos pos : kept)
			world.func_175656_a(pos, Blocks.field_196647_Y.func_176223_P());
		// A different block at offset (+1, -2), inside that range, must survive, so clearing
		// depends on the block as well as its position.
		world.func_175656_a(new BlockPos(11, 69, 8), Blocks.field_150348_b.func_176223_P());
		GiantClearLeavesBelowProcedure.executeProcedure(ImmutableMap.of("x", 10.5, "y", 70.0, "z", 10.5, "world", world));
		for (BlockPos pos : cleared)
			assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c(), pos.toString());
		for (BlockPos pos : kept)
			assertSame(Blocks.field_196647_Y, world.func_180495_p(pos).func_177230_c(), pos.toString());
		assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(11, 69, 8)).func_177230_c());
		// At negative, fractional coordinates the footprint counts from the block the position is in.
		world.func_175656_a(new BlockPos(-12, 69, -11), Blocks.field_196642_W.func_176223_P());
		// -10.5 floors to -11 on both axes, which puts (-12, 69, -11) at offset (-1, 0);
		// truncating toward zero would give -10 and offset (-2, -1) instead.
		GiantClearLeavesBelowProcedure.executeProcedure(ImmutableMap.of("x", -10.5, "y", 70.0, "z", -10.5, "world", world));
		assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(-12, 69, -11)).func_177230_c());
	}
}
