/*
 * Client-only container screen for DwarfSelectorGUIGui. The constructor copies the container's
 * world, entity and x/y/z, the background method layers four textures, the text method writes a
 * fixed description, and func_231158_b_ adds six buttons with ids 0 to 5. A click that passes its
 * procedure check does two things with the same id and x/y/z: it sends a ButtonPressedMessage to
 * the server through CreracesMod.PACKET_HANDLER, and it calls
 * DwarfSelectorGUIGui.handleButtonAction locally. func_231158_b_ sets func_197967_a(true) on
 * field_195559_v, and func_231164_f_ sets it back to false.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.DwarfAllowSelectProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)

public class DwarfSelectorGUIGuiWindow extends ContainerScreen<DwarfSelectorGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied once from the container. Each button handler reads them when clicked, so every
	 * message and handleButtonAction call carries the coordinates the container held at
	 * construction.
	 */
	private int x, y, z;
	/**
	 * Must be non-null, because every procedure check puts it into a Guava ImmutableMap, and
	 * ImmutableMap throws a NullPointerException for null values.
	 */
	private PlayerEntity entity;
	/**
	 * This is a reference assignment, so it is the same map object as
	 * DwarfSelectorGUIGui.guistate, and a change made through either class is seen by both.
	 */
	private final static HashMap guistate = DwarfSelectorGUIGui.guistate;

	public DwarfSelectorGUIGuiWindow(DwarfSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The texture, text and button offsets used below are literals and are not computed from
		// these two values.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		func_230459_a_(ms, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on default alpha blending for the textures.
		// Blending is switched off again at the end of the method.
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each ResourceLocation is bound just before the func_238463_a_ call that uses it. Moving
		// a draw call away from its bind would draw with whichever texture was bound last.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/dwarf_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 0, 0, 0, 0);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/dwarf_splash.png"));
		// The splash is 200 by 200 from offset (-11, -11), so it covers -11 to 189 on both axes
		// relative to field_147003_i and field_147009_r.
		this.func_238463_a_(ms, this.field_147003_i - 11, this.field_147009_r - 11, 0, 0, 200, 200, 200, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/dwarf_text.png"));
		// The text image starts 2 right of and 9 below the stone tablet's corner at (-119, -29).
		this.func_238463_a_(ms, this.field_147003_i - 117, this.field_147009_r - 20, 0, 0, 151, 35, 151, 35);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true here means the inherited handler never sees this key; every other key
			// falls through to it.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The description lines share x -110 and step y by 9 (16, 25, … 61). y 70 is skipped,
		// which leaves one blank line before the second paragraph at 79. "Info" stands apart at
		// (6, 133); its x of 6 matches the x offset of the id-3 ">" button.
		this.field_230712_o_.func_238421_b_(ms, "The Dwarves are an Ancient", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "race that specialises", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "themselves in mining and", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "other dirty-work and are ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "thus rarely seen out of ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "their caves and mines.", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Dwarfs are slow but", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "resilient thanks to their", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "harsh working conditions.", -110, 97, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the func_197967_a(true) call made in func_231158_b_, so the two calls must stay
		// paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The bottom row sits at y +178 and spans x -119 to +297, because the id-1 button starts
		// at +267 and is 30 wide.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			// The gate is checked again at click time, so the id-0 message is only sent while
			// ShowFarProcedure returns true at the moment of the click.
			if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				// The server message and the local call receive the same id and coordinates.
				// Removing either call leaves that side without the action.
				DwarfSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// This override calls Button's version only while ShowFarProcedure returns true, so
			// the button's appearance follows the same condition as its click. The procedure runs
			// again, with a newly built map, on every call.
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// Uses the same ShowFarProcedure gate as id 0 but sends id 1.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				DwarfSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// Id 2 is gated by DwarfAllowSelectProcedure, both on click and in its override.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (DwarfAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				DwarfSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (DwarfAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// Id 3 has no gate and no override, so a click always sends the message and calls
		// handleButtonAction.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			DwarfSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Ids 4 and 5 reuse the labels of ids 0 and 1 but are gated by ShowCloseProcedure. They
		// span +24 to +59 and +116 to +151, so they sit directly against the Select button at +60
		// to +115.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				DwarfSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				DwarfSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
	}
}
