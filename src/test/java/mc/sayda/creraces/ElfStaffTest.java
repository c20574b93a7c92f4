/*
 * Exercises the elf staffs on players set up by holding: Mana spent per use on server and client,
 * effects on elf and non-elf holders, commands from the empowered staffs, the raised Mana cap, and
 * the main-hand behaviour.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import mc.sayda.creraces.item.EarthStaffItem;
import mc.sayda.creraces.item.EmpoweredAirStaffItem;
import mc.sayda.creraces.item.EmpoweredEarthStaffItem;
import mc.sayda.creraces.item.EmpoweredFireStaffItem;
import mc.sayda.creraces.procedures.MakeElfProcedure;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ElfStaffTest {
	/** The items' holders are filled once the game has loaded the mod. */
	@BeforeAll
	static void start() {
		TestGame.host();
	}

	/** A new player holding that staff, an Elf with that Mana if elf. */
	private static ServerPlayerEntity holding(Item staff, boolean elf, double mana) {
		ServerPlayerEntity player = TestGame.join();
		if (elf)
			MakeElfProcedure.executeProcedure(ImmutableMap.of("entity", player));
		// Set after any MakeElfProcedure call, so the test's value is what the staff sees whatever
		// that procedure assigns.
		TestGame.vars(player).Mana = mana;
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(staff));
		return player;
	}

	@Test
	void earthStaffGivesAnElfResistanceForMana() {
		ServerPlayerEntity elf = holding(EarthStaffItem.block, true, 150);
		TestGame.host().use(elf);
		// One use takes 100 of the 150 Mana, and the client must show the same 50.
		assertEquals(50, TestGame.vars(elf).Mana);
		assertEquals(50, TestGame.clientVars().Mana);
		assertEquals(1, elf.func_70660_b(Effects.field_76429_m).func_76458_c());
		elf.func_195061_cb();
		// With 50 left, under the 100 that one use takes, a second use must neither spend Mana nor
		// leave the effect on after func_195061_cb.
		TestGame.host().use(elf);
		assertEquals(50, TestGame.vars(elf).Mana);
		assertFalse(elf.func_70644_a(Effects.field_76429_m));

		ServerPlayerEntity human = holding(EarthStaffItem.block, false, 150);
		// A non-elf spends nothing and gets no such effect, but after one tick carries
		// field_76437_t, whose func_76458_c is 1.
		TestGame.host().use(human);
		assertEquals(150, TestGame.vars(human).Mana);
		assertFalse(human.func_70644_a(Effects.field_76429_m));
		TestGame.host().tick();
		assertEquals(1, human.func_70660_b(Effects.field_76437_t).func_76458_c());

		List<ITextComponent> tooltip = new ArrayList<>();
		EarthStaffItem.block.func_77624_a(new ItemStack(EarthStaffItem.block), TestGame.host().client.field_71441_e, tooltip, null);
		assertEquals("\u00a7cElf Specific", tooltip.get(tooltip.size() - 1).getString());
	}

	@Test
	void airStaffLevitatesAboveTheBlock() {
		ServerPlayerEntity elf = holding(EmpoweredAirStaffItem.block, true, 100);
		// Clicking block (10, 64, -3) aims the command one block higher, at y 65 within distance
		// 3, and spends all 100 Mana.
		TestGame.host().useOn(elf, new BlockPos(10, 64, -3));
		List<String> commands = TestGame.commands(elf);
		assertEquals("effect give @e[x=10,y=65,z=-3,distance=..3] minecraft:levitation 2 1", commands.get(commands.size() - 1));
		assertEquals(0, TestGame.vars(elf).Mana);
		// At 0 Mana a second use must add no command.
		TestGame.host().useOn(elf, new BlockPos(10, 64, -3));
		assertEquals(commands, TestGame.commands(elf));
	}

	@Test
	void fireStaffFillsAroundTheElf() {
		ServerPlayerEntity elf = holding(EmpoweredFireStaffItem.block, true, 120);
		elf.func_70107_b(0.5, 70, 0.5);
		// From (0.5, 70, 0.5) the fill spans -2 to 2 on x and z at y 70 and costs 100 of the 120
		// Mana.
		TestGame.host().use(elf);
		List<String> commands = TestGame.commands(elf);
		assertEquals("fill -2 70 -2 2 70 2 minecraft:fire keep", commands.get(commands.size() - 1));
		assertEquals(20, TestGame.vars(elf).Mana);
	}

	@Test
	void empoweredStaffRaisesTheManaCap() {
		ServerPlayerEntity elf = holding(EmpoweredEarthStaffItem.block, true, 520);
		// Twenty ticks holding the empowered staff must set AP to 10 and raise Mana from 520 to
		// 530, above CoreTest's 500, with no non-elf effect.
		for (int i = 0; i < 20; i++)
			TestGame.host().tick();
		assertEquals(10, TestGame.vars(elf).AP);
		assertEquals(530, TestGame.vars(elf).Mana);
		assertFalse(elf.func_70644_a(Effects.field_76437_t));
		elf.field_71071_by.func_70299_a(elf.field_71071_by.field_70461_c, new ItemStack(EarthStaffItem.block));
		TestGame.host().tick();
		assertEquals(0, TestGame.vars(elf).AP);
	}

	@Test
	void staffWearsAndSlowsTheMainHand() {
		ServerPlayerEntity target = TestGame.join();
		ServerPlayerEntity elf = holding(EmpoweredFireStaffItem.block, true, 0);
		ItemStack stack = elf.func_184614_ca();
		// The first call must return true and raise func_77952_i to 2; the second call, on a block
		// at (0, 63, 0), adds 1 more.
		assertTrue(stack.func_77973_b().func_77644_a(stack, target, elf));
		assertEquals(2, stack.func_77952_i());
		stack.func_77973_b().func_179218_a(stack, elf.field_70170_p, Blocks.field_150348_b.func_176223_P(), new BlockPos(0, 63, 0), elf);
		assertEquals(3, stack.func_77952_i());
		// The main-hand modifier for field_233825_h_ must have amount -3, while the off hand gets
		// no modifiers.
		assertEquals(-3, stack.func_77973_b().func_111205_h(EquipmentSlotType.MAINHAND).get(Attributes.field_233825_h_).iterator().next().func_111164_d());
		assertTrue(stack.func_77973_b().func_111205_h(EquipmentSlotType.OFFHAND).isEmpty());
	}
}
