/*
 * Client-only container screen for ElementalistSelectorGUIGui, laid out like the other selector
 * screens. The constructor copies the container's world, entity and x/y/z, the background method
 * layers three textures, the text method writes a fixed description, and func_231158_b_ adds six
 * buttons with ids 0 to 5. A click that passes its procedure check sends a ButtonPressedMessage
 * with that id and x/y/z to the server through CreracesMod.PACKET_HANDLER. It also calls
 * ElementalistSelectorGUIGui.handleButtonAction locally with the same arguments. func_231158_b_
 * sets func_197967_a(true) on field_195559_v, and func_231164_f_ resets it to false.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ElementalistAllowSelectProcedure;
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

public class ElementalistSelectorGUIGuiWindow extends ContainerScreen<ElementalistSelectorGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied once in the constructor. Every later button message and handleButtonAction call uses
	 * these same values.
	 */
	private int x, y, z;
	/**
	 * Must not be null, because Guava's ImmutableMap in each procedure check throws a
	 * NullPointerException for null values.
	 */
	private PlayerEntity entity;
	/**
	 * This holds the same map object as ElementalistSelectorGUIGui.guistate, not a copy, so both
	 * classes see the same entries.
	 */
	private final static HashMap guistate = ElementalistSelectorGUIGui.guistate;

	public ElementalistSelectorGUIGuiWindow(ElementalistSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The drawing and button positions below are hard-coded offsets and are not derived from
		// these values.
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
		// Sets the tint to opaque white and enables default alpha blending for the textures.
		// Blending is disabled again once the last texture is drawn.
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each bind must stay directly before its func_238463_a_ call, or the draw uses the
		// previously bound texture.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/elementalist_splash.png"));
		// The splash is 175 by 225 from offset (+6, -47), so it covers x +6 to +181 and y -47 to
		// +178.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 47, 0, 0, 175, 225, 175, 225);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/elementalist_text.png"));
		// The text image is 154 by 55 from (-125, -29): the same y as the stone tablet but 6
		// further left.
		this.func_238463_a_(ms, this.field_147003_i - 125, this.field_147009_r - 29, 0, 0, 154, 55, 154, 55);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true stops the inherited handler from also receiving this key; all other
			// keys are passed on.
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
		// The eight description lines share x -110 and step y by 9, from 25 to 88, with no blank
		// gap. "Info" at (6, 133) lines up in x with the id-3 ">" button's offset of 6.
		this.field_230712_o_.func_238421_b_(ms, "The Elementalists are", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Ancient beings capable of ", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "absorbing essence from", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Ancient runes which they ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "can focus into raw power", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "to eliminate their targets", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "or to just help them in", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "their daily lives.", -110, 88, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true set by func_231158_b_; the two calls are meant to change together.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The bottom row is at y +178. The id-0 button covers x -119 to -89 and the id-1 button
		// covers +267 to +297.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			// The click re-checks ShowFarProcedure rather than relying on the override below. A
			// click sends id 0 only if the procedure is true at that moment.
			if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				// Server and client receive the same id and coordinates. Dropping either call
				// leaves one side without the action.
				ElementalistSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				// Button's own version runs only while ShowFarProcedure returns true, matching the
				// click condition. A fresh map is built on every call.
				if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// Uses the same gate as id 0 and sends id 1.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				ElementalistSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// Id 2 depends on ElementalistAllowSelectProcedure, for both the click and its override.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (ElementalistAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				ElementalistSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ElementalistAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// Id 3 is ungated and has no override, so every click sends the message and calls
		// handleButtonAction.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			ElementalistSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Ids 4 and 5 reuse the "<<" and ">>" labels but are gated by ShowCloseProcedure. At +24
		// to +59 and +116 to +151, they sit directly against the Select button's +60 to +115.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				ElementalistSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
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
				CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				ElementalistSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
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
