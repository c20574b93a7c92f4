// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final List<String> criteria;

	public Advancement(ResourceLocation id, List<String> criteria) {
		this.id = id;
		this.criteria = criteria;
	}

	public List<String> getCriteriaNames() {
		return criteria;
	}
}
