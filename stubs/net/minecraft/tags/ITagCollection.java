// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ITagCollection<T> {
	private final Map<ResourceLocation, Set<T>> tags;

	public ITagCollection(Map<ResourceLocation, Set<T>> tags) {
		this.tags = tags;
	}

	/** The tag of that name, or an empty one. */
	public ITag<T> func_241834_b(ResourceLocation id) {
		Set<T> members = tags.get(id);
		return element -> members != null && members.contains(element);
	}
}
