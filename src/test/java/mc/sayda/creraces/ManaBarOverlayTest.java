/*
 * Checks the mana bar's HUD drawing list for one frame: a background, chips that grow with Mana,
 * and a Mana text line, or nothing before a race is chosen.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.MainWindow;
import net.minecraft.entity.player.ServerPlayerEntity;

class ManaBarOverlayTest {
	/** What one HUD frame on a 400 by 240 window draws for a new player with that race choice and Mana, set on the server and synced. */
	private static List<String> frame(boolean race, double mana) {
		ServerPlayerEntity player = TestGame.join();
		CreracesModVariables.PlayerVariables vars = TestGame.vars(player);
		vars.HasChoosenRace = race;
		vars.Mana = mana;
		vars.syncPlayerVariables(player);
		MainWindow window = TestGame.host().client.func_228018_at_();
		int w = window.func_198107_o(), h = window.func_198087_p();
		// Restored in finally so that a render which throws cannot leave the window at 400 by 240
		// for later frames.
		window.setScaledSize(400, 240);
		List<String> drawn = new ArrayList<>();
		try {
			TestGame.host().renderHud().forEach(d -> drawn.add(d.toString()));
		} finally {
			window.setScaledSize(w, h);
		}
		return drawn;
	}

	private static String chip(int bar, int x) {
		return "blit creraces:textures/mana_bar_" + bar + ".png 2x8 at (" + x + ", 232)";
	}

	@Test
	void drawsBackgroundChipsUpToManaAndTextOncePerFrame() {
		List<String> expected = new ArrayList<>();
		expected.add("blit creraces:textures/mana_bar_back.png 102x10 at (308, 231)");
		// 255 Mana gives 25 chips, texture 1 first and then 2, stepping 2 pixels from x 309 to
		// 357.
		for (int i = 0; i < 25; i++)
			expected.add(chip(i == 0 ? 1 : 2, 309 + 2 * i));
		expected.add("text \"Mana: 255.0\" at (309, 242)");
		assertEquals(expected, frame(true, 255));
	}

	@Test
	void fullBarEndsWithTheEndCap() {
		List<String> drawn = frame(true, 500);
		// At 500 Mana the background, 50 chips and the text make 52 drawings; index 50 is the last
		// chip, at 309 + 2 * 49 = 407, and it uses texture 3.
		assertEquals(52, drawn.size());
		assertEquals(chip(3, 407), drawn.get(50));
	}

	@Test
	void nothingWithoutRace() {
		assertEquals(new ArrayList<String>(), frame(false, 500));
	}
}
