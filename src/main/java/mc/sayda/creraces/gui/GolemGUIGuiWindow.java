/*
 * Client-only screen with no buttons: it centres a 176 by 266 background image, draws a splash
 * over it and writes five labels, "Head", "Chest", "Arms", "Legs" and "Feet", at fixed points.
 * func_231158_b_ sets a flag true through field_195559_v, and func_231164_f_ sets it back to
 * false.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GolemGUIGuiWindow extends ContainerScreen<GolemGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GolemGUIGui.guistate;

	public GolemGUIGuiWindow(GolemGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 266;
	}

	/**
	 * Built once as a static constant; the splash location, by contrast, is created anew on each
	 * background draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/golem_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// k and l centre the background: with field_230708_k_ at 480, k = (480 - 176) / 2 = 152.
		// With 481, the odd 305 also halves to 152, because integer division drops the remainder.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Draws the full texture into a 176 by 266 area, the same sizes set in the constructor.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/golem_splash.png"));
		// Placed from field_147003_i and field_147009_r rather than k and l, and drawn after the
		// background so it lies on top.
		func_238463_a_(ms, this.field_147003_i + (-11), this.field_147009_r + (-33), 0, 0, 200, 200, 200, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the escape key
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
		// Each label has its own fixed coordinates; all five use colour value -1.
		this.field_230712_o_.func_238421_b_(ms, "Feet", 113, 147, -1);
		this.field_230712_o_.func_238421_b_(ms, "Legs", 59, 165, -1);
		this.field_230712_o_.func_238421_b_(ms, "Arms", 149, 138, -1);
		this.field_230712_o_.func_238421_b_(ms, "Chest", 12, 75, -1);
		this.field_230712_o_.func_238421_b_(ms, "Head", 140, 39, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in func_231158_b_; keep the two calls paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
	}
}
