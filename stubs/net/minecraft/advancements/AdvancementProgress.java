// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> obtained = new HashSet<>();

	AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	boolean grant(String criterion) {
		return advancement.getCriteriaNames().contains(criterion) && obtained.add(criterion);
	}

	/**
	 * Needs all criteria; the game checks requirement groups, where one criterion may suffice.
	 */
	public boolean func_192105_a() {
		return !advancement.getCriteriaNames().isEmpty() && obtained.containsAll(advancement.getCriteriaNames());
	}

	public Iterable<String> func_192107_d() {
		List<String> remaining = new ArrayList<>(advancement.getCriteriaNames());
		remaining.removeAll(obtained);
		return remaining;
	}
}
