/*
 * Client-only screen that describes a race on a stone tablet: a splash image beside thirteen text
 * lines beginning "The Goblins are slick", an "Info" label, and six buttons. The position and
 * player come from the container once and are reused by every button's message. Whether five of
 * the buttons are drawn and act depends on procedure results, read again on each draw and each
 * press. Allowed presses send a GoblinSelectorGUIGui.ButtonPressedMessage with ids 0 to 5 to the
 * server, then call GoblinSelectorGUIGui.handleButtonAction locally with the same id.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.GoblinAllowSelectProcedure;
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
public class GoblinSelectorGUIGuiWindow extends ContainerScreen<GoblinSelectorGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Shares the GoblinSelectorGUIGui.guistate map itself, since only the reference is copied.
	 */
	private static final HashMap guistate = GoblinSelectorGUIGui.guistate;

	public GoblinSelectorGUIGuiWindow(GoblinSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Painting order: func_230446_a_ goes under the superclass drawing, and func_230459_a_
		// goes over it.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// White colour and blending are set before the images so their transparency shows;
		// blending is turned off once all three are drawn.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// The tablet is 151 by 200 at (-119, -29), giving a box from x -119 to 32 and y -29 to 171
		// that the text and bottom row are placed around.
		func_238463_a_(ms, this.field_147003_i + (-119), this.field_147009_r + (-29), 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/goblin_splash.png"));
		// Bound and drawn right after the tablet, the 200 by 200 splash at (-9, -22) covers the
		// tablet's right side from x -9 to 32.
		func_238463_a_(ms, this.field_147003_i + (-9), this.field_147009_r + (-22), 0, 0, 200, 200, 200, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/goblin_text.png"));
		func_238463_a_(ms, this.field_147003_i + (-120), this.field_147009_r + (-26), 0, 0, 0, 0, 0, 0);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			// Returning true after handling key 256 keeps it from the superclass handler; any
			// other key falls through to it.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Vertical position, not statement order, fixes the reading order. Sorted by y, the lines
		// run 25, 34, 43, 52, 61, then 79 up to 142 in 9-pixel steps, with 70 left blank. So the
		// lines at 88 to 115, written further down the method, appear above those at 124 to 142.
		this.field_230712_o_.func_238421_b_(ms, "The Goblins are slick", -110, 25, -16777216);
		// Sits 9 pixels above the ">" button at (6, 142), which sends id 3.
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "and fast little creatures", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "that love to collect and", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "store valuables that they", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "have stolen from others.", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "They are clever but ", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "why the Goblins live", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "a very primitive", -110, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "lifestyle.", -110, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "greedy, this causes them", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "to rarely share important", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "information with the rest", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "of their tribe which is", -110, 115, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true set in func_231158_b_; the two calls must stay paired so the flag does
		// not outlive this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Bottom row at y 178: the far pair sits at -119 and 267, each 30 wide. Between them are
		// the narrow '<<' at 24, the '-' button at 60 and the narrow '>>' at 116, whose widths of
		// 35, 55 and 35 leave one-pixel gaps.
		this.func_230480_a_(new Button(this.field_147003_i + (-119), this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"),
				e -> {
					// The click re-runs the check that the draw override uses, so a press while it
					// fails sends nothing. The procedure gets a fresh one-entry map from "entity"
					// to the player.
					if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
							.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
						// The server message goes first, then handleButtonAction runs here with
						// the same id 0 and coordinates.
						CreracesMod.PACKET_HANDLER.sendToServer(new GoblinSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
						GoblinSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
					}
				}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				// Re-evaluated on every draw, so the button appears as soon as the procedure
				// allows it.
				if (ShowFarProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"),
				e -> {
					if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
							.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new GoblinSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
						GoblinSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
					}
				}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowFarProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
		// Labelled "-" but placed and numbered like the select button: it sends id 2 and is gated
		// on both draw and click by GoblinAllowSelectProcedure.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("-"), e -> {
			if (GoblinAllowSelectProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GoblinSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				GoblinSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (GoblinAllowSelectProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
		// Ungated: there is no procedure check on press or draw, so every click sends id 3.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GoblinSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			GoblinSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"),
				e -> {
					// ShowCloseProcedure, not ShowFarProcedure, governs ids 4 and 5, so the narrow
					// and far pairs show independently.
					if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
							.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new GoblinSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
						GoblinSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
					}
				}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowCloseProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"),
				e -> {
					if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
							.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new GoblinSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
						GoblinSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
					}
				}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (ShowCloseProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
	}
}
