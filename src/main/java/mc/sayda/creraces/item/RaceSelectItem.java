/*
 * Defines and registers the race_select item, which opens the UndeadSelectorGUIGui menu each time
 * it is used.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.gui.GuiCommon;
import mc.sayda.creraces.gui.UndeadSelectorGUIGui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class RaceSelectItem extends CreracesModElements.ModElement {
	/**
	 * Forge injects the registered item named creraces:race_select, which matches the name set in
	 * ItemCustom.
	 */
	@ObjectHolder("creraces:race_select")
	public static final Item block = null;

	public RaceSelectItem(CreracesModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		// Adds a supplier rather than an instance, so the item is built only when elements.items
		// is consumed.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(64));
			setRegistryName("race_select");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The base result is computed first and returned unchanged, and the menu opens on
			// every use whatever that result is, with no check of the player's race state.
			ActionResult<ItemStack> retval = super.func_77659_a(world, entity, hand);
			GuiCommon.open(entity, UndeadSelectorGUIGui.containerType);
			return retval;
		}
	}
}
