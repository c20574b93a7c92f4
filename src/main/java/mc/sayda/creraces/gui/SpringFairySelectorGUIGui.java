/*
 * Registers the spring fairy menu, reached from LegacySelectorGUIGui id 5, and handles its two
 * buttons: applying MakeSpringFairyProcedure or opening SpringFairyInfoGUIGui. The constructor
 * creates containerType and registers handleButtonAction for ButtonPressedMessage, and clientLoad
 * links the type to SpringFairySelectorGUIGuiWindow.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.MakeSpringFairyProcedure;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@CreracesModElements.ModElement.Tag
public class SpringFairySelectorGUIGui extends CreracesModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Set by the constructor and read by GuiContainerMod and by the two menus that open this
	 * screen, so it is null until this element is constructed.
	 */
	public static ContainerType<GuiContainerMod> containerType;

	public SpringFairySelectorGUIGui(CreracesModElements instance) {
		super(instance, 12);
		containerType = GuiCommon.containerType(elements, "spring_fairy_selector_gui", GuiContainerMod::new);
		GuiCommon.buttonMessage(elements, ButtonPressedMessage.class, ButtonPressedMessage::new, SpringFairySelectorGUIGui::handleButtonAction);
	}

	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		ScreenManager.func_216911_a(containerType, SpringFairySelectorGUIGuiWindow::new);
	}

	public static class GuiContainerMod extends GuiCommon.GuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends GuiCommon.ButtonMessage {
		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}
	}

	/**
	 * Ids 0 and 1 are the only handled ids, and the world check on BlockPos(x, y, z) must pass
	 * first; any other id does nothing.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// Unlike the race buttons in the other menus, this call also passes the world, under
		// "world", taken from the player's field read above.
		if (buttonID == 0)
			MakeSpringFairyProcedure.executeProcedure(ImmutableMap.of("entity", entity, "world", world));
		if (buttonID == 1)
			GuiCommon.open(entity, SpringFairyInfoGUIGui.containerType);
	}
}
