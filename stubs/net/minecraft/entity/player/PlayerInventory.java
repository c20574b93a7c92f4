// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory implements IInventory {
	/**
	 * Only 36 main slots; the game's inventory also holds armor and offhand, 41 in all.
	 */
	public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
	public int field_70461_c;
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	@Override
	public int func_70302_i_() {
		return field_70462_a.size();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return field_70462_a.get(index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		field_70462_a.set(index, stack);
	}

	/** Adds to stacks of the same item first, then to empty slots; false if some is left over. */
	public boolean func_70441_a(ItemStack stack) {
		// Unlike the game, NBT is ignored, and an empty slot takes the whole rest, even past the
		// stack size.
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
			ItemStack slot = field_70462_a.get(i);
			if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b()) {
				int moved = Math.min(stack.func_190916_E(), slot.func_77973_b().func_77639_j() - slot.func_190916_E());
				slot.func_190917_f(moved);
				stack.func_190918_g(moved);
			}
		}
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
			if (field_70462_a.get(i).func_190926_b()) {
				field_70462_a.set(i, new ItemStack(stack.func_77973_b(), stack.func_190916_E()));
				stack.func_190920_e(0);
			}
		}
		return stack.func_190926_b();
	}

	/** Removes up to count matching items (any number when count is negative); returns how many. */
	public int func_234564_a_(Predicate<ItemStack> predicate, int count, IInventory craftMatrix) {
		int removed = removeFrom(this, predicate, count);
		return removed + removeFrom(craftMatrix, predicate, count < 0 ? count : count - removed);
	}

	private static int removeFrom(IInventory inventory, Predicate<ItemStack> predicate, int count) {
		int removed = 0;
		for (int i = 0; i < inventory.func_70302_i_() && (count < 0 || removed < count); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack.func_190926_b() || !predicate.test(stack))
				continue;
			int take = count < 0 ? stack.func_190916_E() : Math.min(stack.func_190916_E(), count - removed);
			stack.func_190918_g(take);
			removed += take;
			if (stack.func_190926_b())
				inventory.func_70299_a(i, ItemStack.field_190927_a);
		}
		return removed;
	}

	/** Each tick every stack gets its inventory tick, the held one as selected. */
	public void func_70429_k() {
		for (int i = 0; i < field_70462_a.size(); i++)
			field_70462_a.get(i).func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, i == field_70461_c);
	}
}
