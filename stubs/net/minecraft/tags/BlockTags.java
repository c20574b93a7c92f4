// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.tags;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
	/**
	 * Only a two-block leaves tag.
	 */
	private static final ITagCollection<Block> COLLECTION = new ITagCollection<>(Collections.singletonMap(
			new ResourceLocation("minecraft:leaves"),
			new HashSet<>(Arrays.asList(Blocks.field_196642_W, Blocks.field_196647_Y))));

	public static ITagCollection<Block> func_199896_a() {
		return COLLECTION;
	}
}
