/*
 * Drives the race screens through TestGame: screens are opened with the race select item or
 * GuiCommon.open and pressed by label, position or key code. Results are checked by screen class,
 * drawn labels, player variables on both sides, and issued commands.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import mc.sayda.creraces.gui.*;
import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.procedures.GolemShowRuneGUIProcedure;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Drawing;

/** The race screens as the client shows them, pressed where their buttons are drawn. */
class RaceScreensTest {
	/** A new player holding that many race select items, who uses one: the Undead selector opens. */
	private static ServerPlayerEntity useItem(int items) {
		ServerPlayerEntity player = TestGame.join();
		player.field_71071_by.func_70441_a(new ItemStack(RaceSelectItem.block, items));
		TestGame.host().use(player);
		return player;
	}

	private static Screen screen() {
		return TestGame.host().client.field_71462_r;
	}

	private static void click(String label) {
		assertTrue(TestGame.host().clickButton(label), label + " is not drawn");
	}

	/** The buttons drawn, as "label width", in order. */
	private static List<String> buttons() {
		List<String> found = new ArrayList<>();
		// Only drawings with positive width and non-null text count, listed as label and width so
		// size changes show, such as ">> 35" against ">> 30".
		for (Drawing drawn : TestGame.host().renderScreen())
			if (drawn.width > 0 && drawn.text != null)
				found.add(drawn.text + " " + drawn.width);
		return found;
	}

	private static List<String> texts() {
		List<String> found = new ArrayList<>();
		for (Drawing drawn : TestGame.host().renderScreen())
			found.add(drawn.text);
		return found;
	}

	@Test
	void raceSelectItemOpensUndeadSelector() {
		useItem(1);
		assertTrue(screen() instanceof UndeadSelectorGUIGuiWindow);
		assertTrue(texts().containsAll(Arrays.asList("The Undead tap into the", "other beings souls.")));
		// Before any race is chosen, the selector draws Select at width 55 and both arrows at 35.
		assertEquals(Arrays.asList("Select 55", "> 18", "<< 35", ">> 35"), buttons());
	}

	@Test
	void arrowsGoRoundTheRing() {
		ServerPlayerEntity player = useItem(1);
		// From Undead, >> leads to Dwarf, << leads to Legacy, and Back on Legacy leads to Goblin;
		// the server's open container must switch along with the client screen.
		click(">>");
		assertTrue(screen() instanceof DwarfSelectorGUIGuiWindow);
		assertTrue(player.field_71070_bA instanceof DwarfSelectorGUIGui.GuiContainerMod);
		// Using the item again reopens the Undead selector, so the next << is pressed from there.
		TestGame.host().use(player);
		click("<<");
		assertTrue(screen() instanceof LegacySelectorGUIGuiWindow);
		click("< Back");
		assertTrue(screen() instanceof GoblinSelectorGUIGuiWindow);
	}

	@Test
	void selectOnGiantSelectorMakesGiant() {
		ServerPlayerEntity player = useItem(2);
		for (int i = 0; i < 6; i++)
			click(">>");
		assertTrue(screen() instanceof GiantSelectorGUIGuiWindow);
		click("Select");
		// Six >> presses from Undead reached Giant, and Select must make IsRace 11 on server and
		// client, run the announcement once and close the screen.
		assertEquals(11, TestGame.vars(player).IsRace);
		assertEquals(1, Collections.frequency(TestGame.commands(player), "say is now a Giant"));
		assertEquals(1, player.field_71071_by.func_70448_g().func_190916_E());
		assertNull(screen());
		assertEquals(11, TestGame.clientVars().IsRace);
		GuiCommon.open(player, GiantSelectorGUIGui.containerType);
		// With a race chosen, the Giant selector draws no Select and narrower arrows, 30 instead
		// of 35.
		assertEquals(Arrays.asList("<< 30", ">> 30", "> 18"), buttons());
	}

	@Test
	void legacyFairyOpensSpringFairySelector() {
		ServerPlayerEntity player = useItem(1);
		click("<<");
		click("Fairy");
		assertTrue(screen() instanceof SpringFairySelectorGUIGuiWindow);
		click(">");
		assertTrue(screen() instanceof SpringFairyInfoGUIGuiWindow);
		click("< Back");
		assertTrue(screen() instanceof SpringFairySelectorGUIGuiWindow);
		click("Select");
		// IsRace is compared with a fractional value, so race ids are not only whole numbers.
		assertEquals(5.3, TestGame.vars(player).IsRace);
	}

	@Test
	void infoScreensGoBack() {
		ServerPlayerEntity player = TestGame.join();
		GuiCommon.open(player, GolemSelectorGUIGui.containerType);
		click(">");
		assertTrue(screen() instanceof GolemInfoGUIGuiWindow);
		click("< Back");
		assertTrue(screen() instanceof GolemSelectorGUIGuiWindow);
		// The Back button on these two info screens leads to the Legacy selector rather than to a
		// selector of their own.
		for (ContainerType<?> info : Arrays.asList(NightFairyInfoGUIGui.containerType, SuccubusInfoGUIGui.containerType)) {
			GuiCommon.open(player, info);
			click("< Back");
			assertTrue(screen() instanceof LegacySelectorGUIGuiWindow);
		}
	}

	@Test
	void disallowedRaceHasNoSelect() throws Exception {
		useItem(1);
		// Select's drawn bounds are taken from the Undead selector so that the later click lands
		// on that same spot.
		Drawing select = TestGame.host().renderScreen().stream().filter(d -> "Select".equals(d.text)).findFirst().get();
		ServerPlayerEntity player = TestGame.join();
		TestGame.allow("giant", false);
		try {
			GuiCommon.open(player, GiantSelectorGUIGui.containerType);
			assertFalse(buttons().contains("Select 55"));
			// The click at Select's spot must return true yet leave the Giant selector open and
			// IsRace at 0.
			assertTrue(TestGame.host().click(select.x + select.width / 2.0, select.y + select.height / 2.0));
			assertTrue(screen() instanceof GiantSelectorGUIGuiWindow);
			assertEquals(0, TestGame.vars(player).IsRace);
		} finally {
			// Reset in finally so a failing assertion cannot leave giant disallowed for later
			// tests.
			TestGame.allow(null, true);
		}
	}

	@Test
	void escapeClosesEveryScreenOnBothSides() {
		ServerPlayerEntity player = TestGame.join();
		// Every registered container type must draw something and close on key 256, GLFW's Escape,
		// leaving no screen and the player's two container fields the same object.
		for (ContainerType<?> type : ForgeRegistries.CONTAINERS.getValues()) {
			GuiCommon.open(player, type);
			assertFalse(TestGame.host().renderScreen().isEmpty());
			assertTrue(TestGame.host().key(256));
			assertNull(screen());
			assertSame(player.field_71069_bz, player.field_71070_bA);
		}
	}

	@Test
	void golemRunePanel() {
		ServerPlayerEntity player = TestGame.join();
		GuiCommon.open(player, GolemGUIGui.containerType);
		assertTrue(texts().containsAll(Arrays.asList("Feet", "Legs", "Arms", "Chest", "Head")));
		// GolemShowRuneGUIProcedure answers false for a new player and true once IsRace is 8.
		assertFalse(GolemShowRuneGUIProcedure.executeProcedure(ImmutableMap.of("entity", player)));
		TestGame.vars(player).IsRace = 8;
		assertTrue(GolemShowRuneGUIProcedure.executeProcedure(ImmutableMap.of("entity", player)));
	}
}
