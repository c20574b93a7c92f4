/*
 * Client-only screen for the valkyrie entry, built like the undead screen: it takes x, y, z and
 * the player from its container, layers four textures, prints fixed text and adds six buttons
 * numbered 0 to 5. Each click, when its gate allows, sends a
 * ValkyrieSelectorGUIGui.ButtonPressedMessage to the server and then calls
 * ValkyrieSelectorGUIGui.handleButtonAction locally with the same number and position. The gates
 * are ShowFarProcedure for buttons 0 and 1, ValkyrieAllowSelectProcedure for button 2 and
 * ShowCloseProcedure for buttons 4 and 5; button 3 is never gated.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.procedures.ValkyrieAllowSelectProcedure;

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
public class ValkyrieSelectorGUIGuiWindow extends ContainerScreen<ValkyrieSelectorGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied once from the container; the button lambdas read these fields at click time to fill
	 * both the message and the local handler call.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = ValkyrieSelectorGUIGui.guistate;

	public ValkyrieSelectorGUIGuiWindow(ValkyrieSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after super(...), so they override any values the superclass constructor put in
		// these fields.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// White colour at full alpha and standard blending are set up before the four texture
		// draws and blending is switched off after the last one.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The stone tablet is drawn first and valkyrie_tablet over it at the identical offset
		// (-119, -29) and size, so the later texture covers the earlier one wherever it is opaque.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/valkyrie_tablet.png"));
		func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/valkyrie_splash.png"));
		// This splash is 200 by 200 at (-11, -29); since the tablet ends at x 32 (-119 + 151), the
		// splash overlaps the tablet's right part and extends beyond it.
		func_238463_a_(ms, this.field_147003_i - 11, this.field_147009_r - 29, 0, 0, 200, 200, 200, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/valkyrie_text.png"));
		// The 134 by 57 text art at (-112, -28) lies inside the tablet and is drawn last, so
		// nothing covers it.
		func_238463_a_(ms, this.field_147003_i - 112, this.field_147009_r - 28, 0, 0, 134, 57, 134, 57);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 calls func_71053_j on the player and returns true, so the superclass does
		// not handle it; any other key falls through to super.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Rows are 9 apart starting at y 16; no line uses y 61 or 106, so those rows stay blank
		// and split the text into three blocks. Screen order follows y: 'in their wings and with'
		// (y 88) appears in the source after 'into the air.' (y 142) yet shows above it.
		this.field_230712_o_.func_238421_b_(ms, "The Valkyries", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "are Ancient descendants", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "of the old war gods who", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "wanted to live simpler", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "lives among the humans.", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "But because of this the ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Valkyrie lost the strength", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Nowadays they can only use", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "their wings to hastly ", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "into the air.", -110, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "in their wings and with", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "this their ability to fly.", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "catapult themselves", -110, 133, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Counterpart of the true passed in func_231158_b_; here false is passed after the
		// superclass call.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The super call runs first, so field_147003_i and field_147009_r hold the values it
		// leaves when the buttons are positioned.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Button 0 re-checks ShowFarProcedure both when drawing and inside its click lambda, since
		// a skipped draw does not prevent the click from reaching the lambda.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20,
				new StringTextComponent("<<"), e -> {
					// If the check passes, the message goes to the server before the local handler
					// runs; if it fails, neither happens.
					if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new ValkyrieSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
						ValkyrieSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Button 1 shares button 0's gate and 30 by 20 size, placed at x offset +267.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20,
				new StringTextComponent(">>"), e -> {
					if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new ValkyrieSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
						ValkyrieSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select acts and is drawn only while ValkyrieAllowSelectProcedure returns true for the
		// player.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20,
				new StringTextComponent("Select"), e -> {
					if (ValkyrieAllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new ValkyrieSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
						ValkyrieSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ValkyrieAllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Ungated: always drawn, and every click sends number 3 and runs the handler.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20,
				new StringTextComponent(">"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new ValkyrieSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
					ValkyrieSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
				}));
		// Buttons 4 and 5 share ShowCloseProcedure; their labels match buttons 0 and 1, so the
		// handler tells them apart only by the number 4 or 5.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20,
				new StringTextComponent("<<"), e -> {
					if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new ValkyrieSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
						ValkyrieSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20,
				new StringTextComponent(">>"), e -> {
					if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new ValkyrieSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
						ValkyrieSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
