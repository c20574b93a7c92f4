/*
 * Shows a client-side Slime screen: a stone tablet with a title image, a splash image and lore
 * text, plus six buttons. Five of the buttons are gated by a procedure that is asked twice, once
 * when the button is drawn and again when it is clicked, so a button that is not drawn also
 * ignores clicks. Each accepted click sends its index and the stored position to the server
 * through PACKET_HANDLER and also runs handleButtonAction on the client with the same values.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.procedures.SlimeAllowSelectProcedure;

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
public class SlimeSelectorGUIGuiWindow extends ContainerScreen<SlimeSelectorGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container once in the constructor; x, y and z are read each time a button is
	 * clicked.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as SlimeSelectorGUIGui.guistate, so every instance of this
	 * screen shares it.
	 */
	private static final HashMap guistate = SlimeSelectorGUIGui.guistate;

	public SlimeSelectorGUIGuiWindow(SlimeSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Three textures are layered in this order: the 151 by 200 tablet at (-119, -29), then the
		// 136 by 39 slime_text at (-112, -22), 7 right and 7 down inside it, then the 200 by 200
		// slime_splash at (-10, -20). Where they overlap, each later draw covers the earlier ones.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/slime_text.png"));
		this.func_238463_a_(ms, this.field_147003_i - 112, this.field_147009_r - 22, 0, 0, 136, 39, 136, 39);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/slime_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i - 10, this.field_147009_r - 20, 0, 0, 200, 200, 200, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here and returns true; any other key is passed on to super.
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
		// Lore lines run down the column at x -110, 9 apart from y 25 to 97; Info is drawn on its
		// own at (6, 133). The y value, not the statement order, sets placement.
		this.field_230712_o_.func_238421_b_(ms, "The Slimes are an Ancient", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "race with unknown origin,", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "some say they were an", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "experiment gone wrong", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "while some believe that", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "they were the product of", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "something bigger. But ", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "even so you shouldn't", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "underestimate them.", -110, 97, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Each button has a fixed index, 0 to 5, that goes into both the packet and the local
		// call, so client and server receive the same number. The arrow pair at -119 and +267
		// shares ShowFarProcedure as its gate.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SlimeSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				SlimeSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Super is skipped while the gate is false, so the button is not shown; the click
			// handler checks the same gate again, so a hidden button does nothing when clicked.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// A new one-entry map keyed entity is built on every draw and every click, so the
				// gate is asked again each time.
				if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SlimeSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				SlimeSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select, index 2, is shown and acts only while SlimeAllowSelectProcedure returns true for
		// the stored player.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (SlimeAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SlimeSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				SlimeSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (SlimeAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Index 3 has no gate and no draw override, so it is always shown and always sends its
		// message.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SlimeSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			SlimeSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Indexes 4 and 5 are a second << and >> pair, 35 wide at +24 and +116 and gated by
		// ShowCloseProcedure; if both procedures return true, both pairs show at once.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SlimeSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				SlimeSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SlimeSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				SlimeSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
