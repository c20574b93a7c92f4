/*
 * Runs the mod's race procedures against the one game shared by all tests and checks what each
 * leaves behind: race variables on the server and on the client's copy, the player's commands and
 * chat lines, an advancement, inventory, flight and position. Each join makes a fresh player
 * (Player1, Player2, ...), so chat counts never mix players. Rain and the race config are shared
 * too, so tests that change them restore them in a finally block.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.MakeDayFairyProcedure;
import mc.sayda.creraces.procedures.MakeDryadProcedure;
import mc.sayda.creraces.procedures.MakeGiantProcedure;
import mc.sayda.creraces.procedures.MakeNightFairyProcedure;
import mc.sayda.creraces.procedures.MakeWinterFairyProcedure;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class RaceTest {
	private static String name(ServerPlayerEntity player) {
		return player.func_145748_c_().getString();
	}

	/**
	 * Counts exact chat lines in the form a say is recorded in, e.g. Player1 saying "is now a
	 * Giant" matches "[Player1] is now a Giant"; 0 means never announced.
	 */
	private static int said(ServerPlayerEntity player, String text) {
		return Collections.frequency(TestGame.host().server.chat, "[" + name(player) + "] " + text);
	}

	@Test
	void giantIsChosenOnTheServerAndShownOnTheClient() {
		ServerPlayerEntity player = TestGame.join();
		// Two items go in so the check at the end can see that choosing used up exactly one.
		player.field_71071_by.func_70441_a(new ItemStack(RaceSelectItem.block, 2));
		MakeGiantProcedure.executeProcedure(ImmutableMap.of("entity", player));
		assertEquals(11, TestGame.vars(player).IsRace);
		assertTrue(TestGame.vars(player).HasChoosenRace);
		// Only commands whose source entity is this player count, in the order issued.
		assertEquals(Arrays.asList("scale reset " + name(player), "say is now a Giant"), TestGame.commands(player));
		assertEquals(1, said(player, "is now a Giant"));
		assertTrue(player.func_192039_O()
				.func_192747_a(TestGame.host().server.func_191949_aK().func_192778_a(new ResourceLocation("creraces:played_giant")))
				.func_192105_a());
		assertEquals(1, player.field_71071_by.func_70301_a(0).func_190916_E());
		// The client's player holds its own copy of the variables, so equal values here show they
		// reached it.
		assertEquals(11, TestGame.clientVars().IsRace);
		assertTrue(TestGame.clientVars().HasChoosenRace);
	}

	@Test
	void nightFairyIsSmallFliesUnlessItRainsAndMovesToSpawn() {
		ServerPlayerEntity player = TestGame.join();
		ServerWorld world = (ServerWorld) player.field_70170_p;
		// Starting in creative shows that choosing this race switches the player to survival.
		player.func_71033_a(GameType.CREATIVE);
		player.func_200619_a(world, 100, 80, -40, 0, 0);
		MakeNightFairyProcedure.executeProcedure(ImmutableMap.of("entity", player, "world", world));
		String name = name(player);
		assertEquals(Arrays.asList("scale set pehkui:width 0.2 " + name, "scale set pehkui:height 0.2 " + name,
				"scale set pehkui:motion 0.5 " + name, "attribute " + name + " forge:reach_distance base set 3", "say is now a Night Fairy"),
				TestGame.commands(player));
		assertEquals(5.2, TestGame.vars(player).IsRace);
		assertEquals(0.2, TestGame.vars(player).Size);
		assertTrue(player.field_71075_bZ.field_75101_c);
		assertEquals(GameType.SURVIVAL, player.field_71134_c.func_73081_b());
		assertEquals(world.func_241135_u_().func_177956_o() + 1, player.func_226278_cu_());
		assertEquals(world.func_241135_u_().func_177958_n(), player.func_226277_ct_());
		// Rain is turned on in the shared world; the finally block turns it off so later tests are
		// unaffected.
		world.func_72912_H().func_76084_b(true);
		try {
			MakeNightFairyProcedure.executeProcedure(ImmutableMap.of("entity", player, "world", world));
			assertFalse(player.field_71075_bZ.field_75101_c);
		} finally {
			world.func_72912_H().func_76084_b(false);
		}
	}

	@Test
	void choosingAgainChangesTheRaceOnly() {
		ServerPlayerEntity player = TestGame.join();
		MakeGiantProcedure.executeProcedure(ImmutableMap.of("entity", player));
		// Moved to x 100 after the first choice; the second choice must leave that x alone.
		player.func_200619_a((ServerWorld) player.field_70170_p, 100, 80, -40, 0, 0);
		MakeDayFairyProcedure.executeProcedure(ImmutableMap.of("entity", player, "world", player.field_70170_p));
		assertEquals(5.1, TestGame.vars(player).IsRace);
		assertEquals(100, player.func_226277_ct_());
		// The second choice announces nothing, while the first one's announcement stays at one.
		assertEquals(0, said(player, "is now a Day Fairy"));
		assertEquals(1, said(player, "is now a Giant"));
	}

	@Test
	void respawnMakesTheSameRaceAgain() {
		ServerPlayerEntity dryad = TestGame.join();
		MakeDryadProcedure.executeProcedure(ImmutableMap.of("entity", dryad));
		ServerPlayerEntity respawned = TestGame.host().respawn(dryad);
		assertEquals(9, TestGame.vars(respawned).IsRace);
		// Only the new entity's commands are counted: it resets scale again but says nothing, so
		// the dryad announcement stays at one.
		assertEquals(Collections.singletonList("scale reset " + name(dryad)), TestGame.commands(respawned));
		assertEquals(1, said(dryad, "is now a Dryad"));
		assertEquals(9, TestGame.clientVars().IsRace);

		ServerPlayerEntity fairy = TestGame.join();
		MakeWinterFairyProcedure.executeProcedure(ImmutableMap.of("entity", fairy, "world", fairy.field_70170_p));
		assertTrue(fairy.field_71075_bZ.field_75101_c);
		respawned = TestGame.host().respawn(fairy);
		assertEquals(0.2, TestGame.vars(respawned).Size);
		assertTrue(respawned.field_71075_bZ.field_75101_c);
		assertEquals(1, said(fairy, "is now a Winter Fairy"));
	}

	private static final String[] EXISTING = {"Giant", "Goblin", "Golem", "Mare", "Mermaid", "Undead", "Valkyrie", "Velox", "Werewolf"};
	private static final String[] NEW = {"Dragonborn", "Dryad", "Dwarf", "Elementalist", "Elf", "Fairy", "Orc", "Pixie", "Slime", "Succubus",
			"Troll"};

	/**
	 * Finds the race's AllowSelectProcedure class by name in the procedures package and calls its
	 * static executeProcedure with the player; a missing class or method throws and fails the
	 * test.
	 */
	private static boolean check(String race, ServerPlayerEntity player) throws Exception {
		return (Boolean) Class.forName("mc.sayda.creraces.procedures." + race + "AllowSelectProcedure").getMethod("executeProcedure", Map.class)
				.invoke(null, ImmutableMap.of("entity", player));
	}

	/** Each race's check follows its own config key and the player's choice. */
	private static void checksFollowConfigAndChoice(String[] races) throws Exception {
		ServerPlayerEntity player = TestGame.join();
		try {
			// One race at a time is switched off by its lowercased config key: only that race's
			// check may fail and every other must pass. E.g. with Goblin off, Giant passes and
			// Goblin fails.
			for (String off : races) {
				TestGame.allow(off.toLowerCase(), false);
				for (String race : races)
					assertEquals(!race.equals(off), check(race, player), off + " off, " + race);
				TestGame.allow(off.toLowerCase(), true);
			}
			// Once the player has chosen, every check refuses whatever the config says.
			TestGame.vars(player).HasChoosenRace = true;
			for (String race : races)
				assertFalse(check(race, player), race);
		} finally {
			// Null turns allowed back on for every race, even after a failed assertion.
			TestGame.allow(null, true);
		}
	}

	@Test
	void existingAllowChecks() throws Exception {
		checksFollowConfigAndChoice(EXISTING);
	}

	/** A config file without a race's section, such as one written before that race, refuses it. */
	@Test
	void configWithoutTheRaceRefusesIt() throws Exception {
		Path config = CreracesModVariables.config.toPath();
		// The exact bytes are kept and written back, since the test replaces the file with an
		// empty object.
		byte[] whole = Files.readAllBytes(config);
		ServerPlayerEntity player = TestGame.join();
		try {
			Files.write(config, "{}".getBytes(StandardCharsets.UTF_8));
			for (String[] races : new String[][] {EXISTING, NEW})
				for (String race : races)
					assertFalse(check(race, player), race);
		} finally {
			Files.write(config, whole);
		}
	}

	@Test
	void newAllowChecksAndAllowSelect() throws Exception {
		checksFollowConfigAndChoice(NEW);
		ServerPlayerEntity player = TestGame.join();
		// With every race turned off the general check still passes for a player who has not
		// chosen: it follows only the choice.
		TestGame.allow(null, false);
		try {
			assertTrue(AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", player)));
			TestGame.vars(player).HasChoosenRace = true;
			assertFalse(AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", player)));
		} finally {
			TestGame.allow(null, true);
		}
	}
}
