/*
 * Defines the container type and client window of the golem screen, with sort id 18. It has no
 * button message and no server-side action.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@CreracesModElements.ModElement.Tag
public class GolemGUIGui extends CreracesModElements.ModElement {
	public static HashMap guistate = new HashMap();
	public static ContainerType<GuiContainerMod> containerType;

	public GolemGUIGui(CreracesModElements instance) {
		super(instance, 18);
		// Static and set only here. No message is registered, so this element takes no message id.
		containerType = GuiCommon.containerType(elements, "golem_gui", GuiContainerMod::new);
	}

	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Runs only on client setup, linking the container type to GolemGUIGuiWindow.
		ScreenManager.func_216911_a(containerType, GolemGUIGuiWindow::new);
	}

	public static class GuiContainerMod extends GuiCommon.GuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}
}
