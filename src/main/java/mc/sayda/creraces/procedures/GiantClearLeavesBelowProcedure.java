/*
 * Removes leaf blocks from a fixed set of ten positions one block below the given coordinates,
 * testing each one against the leaves block tag and destroying it in place; the nine offset locals
 * all hold -1, so every check lands on the layer at y - 1.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class GiantClearLeavesBelowProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each dependency is checked in turn and the first absent or null one ends the call; a
		// warning is logged only when the key is missing, not when it is present but maps to null.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure GiantClearLeavesBelow!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure GiantClearLeavesBelow!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure GiantClearLeavesBelow!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure GiantClearLeavesBelow!");
			return;
		}
		// Coordinates may arrive boxed as Integer or Double; the Integer case is widened to
		// double, and any other type fails with a ClassCastException at the cast.
		double x = ((dependencies.get("x") instanceof Integer) ? (int) dependencies.get("x") : (double) dependencies.get("x"));
		double y = ((dependencies.get("y") instanceof Integer) ? (int) dependencies.get("y") : (double) dependencies.get("y"));
		double z = ((dependencies.get("z") instanceof Integer) ? (int) dependencies.get("z") : (double) dependencies.get("z"));
		IWorld world = (IWorld) dependencies.get("world");
		// There is one vertical offset per checked block, so changing one moves only that block's
		// test; the tenth check at the end reuses y9.
		double y1 = -1;
		double y2 = -1;
		double y3 = -1;
		double y4 = -1;
		double y5 = -1;
		double y6 = -1;
		double y7 = -1;
		double y8 = -1;
		double y9 = -1;
		// break leaf blocks around the position, one layer below, without drops
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 1, y + y1, z - 2)).func_177230_c())) {
			// Example: with x=10, y=64, z=20 this first check tests and destroys the block at (11,
			// 63, 18).
			world.func_175655_b(new BlockPos(x + 1, y + y1, z - 2), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 0, y + y2, z - 2)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 0, y + y2, z - 2), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x - 1, y + y3, z - 2)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x - 1, y + y3, z - 2), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 1, y + y4, z - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 1, y + y4, z - 1), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 0, y + y5, z - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 0, y + y5, z - 1), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x - 1, y + y6, z - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x - 1, y + y6, z - 1), false);
		}
		// Together, the first nine checks cover x-1 to x+1 by z-2 to z, a three-by-three square
		// centred on (x, z-1) rather than on the given position.
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 1, y + y7, z + 0)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 1, y + y7, z + 0), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 0, y + y8, z + 0)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 0, y + y8, z + 0), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x - 1, y + y9, z + 0)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x - 1, y + y9, z + 0), false);
		}
		// A tenth block outside that square, at (x+2, z-1), is tested the same way; from (10, 64,
		// 20) it is (12, 63, 19).
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x + 2, y + y9, z - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 2, y + y9, z - 1), false);
		}
	}
}
