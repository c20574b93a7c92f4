// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public AdvancementProgress func_192747_a(Advancement advancement) {
		if (advancement == null)
			throw new NullPointerException("No such advancement");
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	public boolean func_192750_a(Advancement advancement, String criterion) {
		// No rewards or chat announcement follow a grant here, unlike the game.
		return func_192747_a(advancement).grant(criterion);
	}
}
