/*
 * Registers one staff item: right-clicking runs EarthStaffPowerProcedure with the player and
 * world, and the per-tick inventory hook runs EmpoweredStaffsCheckProcedure while the stack is
 * selected and ElfAllowProcedure on every call. initElements queues a supplier for an anonymous
 * ItemToolCustom subclass, which adds the tooltip line and the procedure calls on top of the fixed
 * tool behaviour in ItemToolCustom.
 */
package mc.sayda.creraces.item;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.EarthStaffPowerProcedure;
import mc.sayda.creraces.procedures.ElfAllowProcedure;
import mc.sayda.creraces.procedures.EmpoweredStaffsCheckProcedure;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class EarthStaffItem extends CreracesModElements.ModElement {

	/**
	 * Forge fills this after registration with the item named creraces:earth_staff, matching the
	 * registry name set in initElements; before that it is null.
	 */
	@ObjectHolder("creraces:earth_staff")
	public static final Item block = null;

	public EarthStaffItem(CreracesModElements instance) {

		super(instance, 30);
	}

	@Override
	public void initElements() {

		// Wrapped in a supplier, so the item is built only when the supplier is called, not when
		// initElements runs.
		elements.items.add(() -> new ItemToolCustom() {

			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				// Superclass lines come first; the fixed "Elf Specific" line is always appended
				// after them.
				super.func_77624_a(itemstack, world, list, flag);

				list.add(new StringTextComponent(("\u00a7cElf Specific")));

			}

			@Override

			public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
				// The superclass result is kept and returned unchanged, so the procedure cannot
				// alter what this hook reports.
				ActionResult retval = super.func_77659_a(world, entity, hand);

				// ImmutableMap.of rejects null values, so a null entity or world throws here
				// before the procedure runs.
				EarthStaffPowerProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));

				return retval;

			}

			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);

				// Runs only for the selected stack; ElfAllowProcedure below runs on every call
				// whatever the slot.
				if (selected) {
					EmpoweredStaffsCheckProcedure.executeProcedure(ImmutableMap.of("entity", entity));

				}

				ElfAllowProcedure.executeProcedure(ImmutableMap.of("entity", entity));

			}

		}.setRegistryName("earth_staff"));

	}

	private static class ItemToolCustom extends Item {

		protected ItemToolCustom() {

			super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200918_c(480));

		}

		public float func_150893_a(ItemStack itemstack, BlockState blockstate) {

			return 1.0F;

		}

		public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {

			// Passes 1 here and 2 on the hit hook below, each with a main-hand callback; both
			// hooks return true.
			stack.func_222118_a(1, entityLiving, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));

			return true;

		}

		@Override

		public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {

			stack.func_222118_a(2, attacker, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));

			return true;

		}

		public int func_77619_b() {
			return 14;
		}

		@Override
		public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {

			// Slots other than the main hand get the superclass map unchanged.
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {

				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

				builder.putAll(super.func_111205_h(equipmentSlot));

				// ADDITION adds the amount: 0 leaves field_233823_f_ as it was, -3 takes 3 off
				// field_233825_h_, e.g. 4 becomes 1; the superclass entries copied above stay
				// alongside.
				builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 0, AttributeModifier.Operation.ADDITION));

				builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -3, AttributeModifier.Operation.ADDITION));

				return builder.build();

			}

			return super.func_111205_h(equipmentSlot);

		}

	}

}
