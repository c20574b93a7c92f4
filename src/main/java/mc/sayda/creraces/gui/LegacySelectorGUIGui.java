/*
 * Registers a menu screen with its container type and button message, and turns presses on that
 * screen into either a race procedure or a jump to another menu. The constructor builds
 * containerType through GuiCommon and registers handleButtonAction as the handler for
 * ButtonPressedMessage. clientLoad then hands the same containerType, with the
 * LegacySelectorGUIGuiWindow constructor, to ScreenManager. On a press, handleButtonAction gets
 * the player, a button id and a position. It stops unless the world check on that position passes,
 * then opens another container type or calls one Make...Procedure with the player under the key
 * "entity".
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.MakeDragonbornProcedure;
import mc.sayda.creraces.procedures.MakeDryadProcedure;
import mc.sayda.creraces.procedures.MakeDwarfProcedure;
import mc.sayda.creraces.procedures.MakeElementalistProcedure;
import mc.sayda.creraces.procedures.MakeElfProcedure;
import mc.sayda.creraces.procedures.MakeGiantProcedure;
import mc.sayda.creraces.procedures.MakeGolemProcedure;
import mc.sayda.creraces.procedures.MakeMareProcedure;
import mc.sayda.creraces.procedures.MakeMermaidProcedure;
import mc.sayda.creraces.procedures.MakeOrcProcedure;
import mc.sayda.creraces.procedures.MakePixieProcedure;
import mc.sayda.creraces.procedures.MakeSlimeProcedure;
import mc.sayda.creraces.procedures.MakeSuccubusProcedure;
import mc.sayda.creraces.procedures.MakeTrollProcedure;
import mc.sayda.creraces.procedures.MakeUndeadProcedure;
import mc.sayda.creraces.procedures.MakeValkyrieProcedure;
import mc.sayda.creraces.procedures.MakeVeloxProcedure;
import mc.sayda.creraces.procedures.MakeWerewolfProcedure;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@CreracesModElements.ModElement.Tag
public class LegacySelectorGUIGui extends CreracesModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Set only by the constructor and null before it runs, so GuiContainerMod and the other menus
	 * that open this type depend on this element being constructed first.
	 */
	public static ContainerType<GuiContainerMod> containerType;

	public LegacySelectorGUIGui(CreracesModElements instance) {
		super(instance, 11);
		// This assignment must come before any GuiContainerMod is created, because that class's
		// constructor reads this static field.
		containerType = GuiCommon.containerType(elements, "legacy_selector_gui", GuiContainerMod::new);
		GuiCommon.buttonMessage(elements, ButtonPressedMessage.class, ButtonPressedMessage::new, LegacySelectorGUIGui::handleButtonAction);
	}

	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Pairs the containerType built in the constructor with the window constructor; it runs in
		// client setup, so nothing here runs on a dedicated server.
		ScreenManager.func_216911_a(containerType, LegacySelectorGUIGuiWindow::new);
	}

	/**
	 * Container whose type is always this file's containerType; the id, inventory and extra data
	 * go to GuiCommon.GuiContainer unchanged.
	 */
	public static class GuiContainerMod extends GuiCommon.GuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	/**
	 * Carries a button id and x, y, z; the registration in the constructor routes each instance to
	 * handleButtonAction.
	 */
	public static class ButtonPressedMessage extends GuiCommon.ButtonMessage {
		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}
	}

	/**
	 * Ids 0 to 19 each map to one action, and because the ids differ, at most one branch runs per
	 * call even though the tests are separate ifs; any other id, such as 20 or -1, does nothing.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// When the check on BlockPos(x, y, z) fails, no branch runs, so no menu opens and no race
		// procedure is called.
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// Ids 0 and 5 open other menus instead of applying a race; every other handled id passes
		// only the player, under "entity", to its procedure.
		if (buttonID == 0)
			GuiCommon.open(entity, GoblinSelectorGUIGui.containerType);
		if (buttonID == 1)
			MakeUndeadProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 2)
			MakeDwarfProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 3)
			MakeDragonbornProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 4)
			MakeValkyrieProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 5)
			GuiCommon.open(entity, SpringFairySelectorGUIGui.containerType);
		if (buttonID == 6)
			MakeMermaidProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 7)
			MakeElementalistProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 8)
			MakeGolemProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 9)
			MakeDryadProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 10)
			MakeWerewolfProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 11)
			MakeGiantProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 12)
			MakeElfProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 13)
			MakeVeloxProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 14)
			MakeMareProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 15)
			MakeTrollProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 16)
			MakeOrcProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 17)
			MakePixieProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 18)
			MakeSuccubusProcedure.executeProcedure(ImmutableMap.of("entity", entity));
		if (buttonID == 19)
			MakeSlimeProcedure.executeProcedure(ImmutableMap.of("entity", entity));
	}
}
