/*
 * Registers a staff item whose right-click runs FireStaffPowerProcedure with the player, the world
 * and the player's own x, y, z as doubles. Its per-tick inventory hook runs
 * EmpoweredStaffsCheckProcedure while the stack is selected and ElfAllowProcedure on every call,
 * and a client-only hook returns true for every stack. initElements queues a supplier for an
 * anonymous ItemToolCustom subclass, which holds these calls over ItemToolCustom's fixed tool
 * behaviour.
 */
package mc.sayda.creraces.item;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.ElfAllowProcedure;
import mc.sayda.creraces.procedures.EmpoweredStaffsCheckProcedure;
import mc.sayda.creraces.procedures.FireStaffPowerProcedure;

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
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class EmpoweredFireStaffItem extends CreracesModElements.ModElement {

	/**
	 * Forge sets this to the item registered as creraces:empowered_fire_staff; it is null before
	 * registration.
	 */
	@ObjectHolder("creraces:empowered_fire_staff")
	public static final Item block = null;

	public EmpoweredFireStaffItem(CreracesModElements instance) {

		super(instance, 278);
	}

	@Override
	public void initElements() {

		elements.items.add(() -> new ItemToolCustom() {

			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);

				list.add(new StringTextComponent(("\u00a7cElf Specific")));

			}

			@Override

			public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
				// The superclass result is captured first and returned unchanged after the
				// procedure.
				ActionResult retval = super.func_77659_a(world, entity, hand);

				// Coordinates come from the player entity, not a targeted block, and keep their
				// fractional part.
				double x = entity.func_226277_ct_();

				double y = entity.func_226278_cu_();

				double z = entity.func_226281_cx_();

				// The doubles are boxed into the map; ImmutableMap.of would throw on a null entity
				// or world.
				FireStaffPowerProcedure.executeProcedure(ImmutableMap.of("entity", entity, "x", x, "y", y, "z", z, "world", world));

				return retval;

			}

			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);

				// Only the selected stack runs the check; ElfAllowProcedure runs on every call.
				if (selected) {
					EmpoweredStaffsCheckProcedure.executeProcedure(ImmutableMap.of("entity", entity));

				}

				ElfAllowProcedure.executeProcedure(ImmutableMap.of("entity", entity));

			}

			// Present only in the client build; it returns true without looking at the stack.
			@OnlyIn(Dist.CLIENT)
			public boolean func_77636_d(ItemStack itemstack) {
				return true;

			}

		}.setRegistryName("empowered_fire_staff"));

	}

	private static class ItemToolCustom extends Item {

		protected ItemToolCustom() {

			super(new Item.Properties().func_200916_a(null).func_200918_c(480));

		}

		public float func_150893_a(ItemStack itemstack, BlockState blockstate) {

			return 1.0F;

		}

		/**
		 * Passes 1 with a main-hand callback and returns true; the hit hook below does the same
		 * with 2.
		 */
		public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {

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

			// Main hand only: superclass entries are copied, then two ADDITION modifiers follow,
			// and the list-backed builder keeps them all.
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {

				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

				builder.putAll(super.func_111205_h(equipmentSlot));

				builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 0, AttributeModifier.Operation.ADDITION));

				// -3 with ADDITION lowers field_233825_h_ by 3, e.g. 4 to 1, while the 0 above
				// leaves field_233823_f_ unchanged.
				builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -3, AttributeModifier.Operation.ADDITION));

				return builder.build();

			}

			return super.func_111205_h(equipmentSlot);

		}

	}

}
