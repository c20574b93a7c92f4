/*
 * Client-only info screen for the Pixie-type race, with three stone-tablet panels describing a
 * passive ability and two active abilities, plus a back button. The constructor copies world,
 * coordinates and player from SuccubusInfoGUIGui.GuiContainerMod. Each frame, the tablets are
 * drawn first and the text is written over them. The back button reports id 0 to the server and
 * runs SuccubusInfoGUIGui.handleButtonAction locally. func_231158_b_ turns field_195559_v on with
 * func_197967_a(true), and func_231164_f_ turns it off again.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;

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
public class SuccubusInfoGUIGuiWindow extends ContainerScreen<SuccubusInfoGUIGui.GuiContainerMod> {
	/**
	 * Refers to the same map object as SuccubusInfoGUIGui.guistate, so entries are shared between
	 * the two classes.
	 */
	private static final HashMap guistate = SuccubusInfoGUIGui.guistate;
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * The copied x, y, z and entity are what the back button later sends, so they are fixed when
	 * the screen is built. 176 and 166 go into the inherited size fields.
	 */
	public SuccubusInfoGUIGuiWindow(SuccubusInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// Keeps the layering order: func_230446_a_ under the container contents, func_230459_a_
		// over them.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white tint and blending are set up before the blits, and blending is switched off
		// afterwards so it does not affect later drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// Three 151 by 200 tablets at x 132, 6 and -119, all at y -29. Adjacent ones overlap, e.g.
		// the middle tablet ends at 6 + 151 = 157, covering 25 px of the right tablet, which
		// starts at 132.
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's escape code. It is passed to the player's func_71053_j and returns true,
		// so super does not handle it.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		// Only delegates to super's per-tick step.
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Position comes from the coordinates, not the call order. Columns start at x -110, 33 and
		// 159, and rows sit 9 px apart from y -2. For example, " with only 3 Hearts but" is
		// written mid-list yet appears at y 34 in the left column, between " is tiny at 0.2 size"
		// (y 25) and " if the Pixie gets in " (y 43). Body text uses -16777216, i.e. 0xFF000000,
		// opaque black.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Can fly but has a base", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " reach of 3 blocks and", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " is tiny at 0.2 size", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active: ", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Gains regeneration", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and absorption for", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a few seconds", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Pixie dashes", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with only 3 Hearts but", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 140 ticks", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Glittergaze", 62, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Pix", -56, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Poof", 204, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " forward a few", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blocks while turning", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invisible for 2 secs", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Coodown:", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 240 ticks", 159, 61, -16777216);
		// Drawn on the same row (y 52) as " 140 ticks" at x 33, but further right at x 87 and in a
		// different colour, so it reads as a note beside that cooldown.
		this.field_230712_o_.func_238421_b_(ms, "(- 75%)", 87, 52, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " if the Pixie gets in ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " contact with either ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " rain or water their", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " wings will sag and stop ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " working until they are ", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " dried using paper", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Runs after super's closing work and reverses the func_197967_a(true) set in
		// func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Must stay paired with the func_197967_a(false) call in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// Aligned with the left tablet at x -119 and placed at y 178, 7 px below that tablet's
		// bottom (-29 + 200 = 171). Pressing it sends id 0 and the stored coordinates to the
		// server, then runs handleButtonAction here with the same arguments.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SuccubusInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			SuccubusInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
