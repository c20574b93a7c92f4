/*
 * Shows a client-side screen of three stone-tablet panels with fixed text about the Slime's
 * passive and its two abilities, plus one back button. The constructor copies the world, position
 * and player from the container, and the position is sent again with each back click.
 * func_230450_a_ draws the tablets, func_230451_b_ draws the text, and func_231158_b_ adds the
 * button and turns on a flag that func_231164_f_ turns off.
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
public class SlimeInfoGUIGuiWindow extends ContainerScreen<SlimeInfoGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container once in the constructor; x, y and z are read at click time and
	 * forwarded unchanged.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as SlimeInfoGUIGui.guistate, so every instance of this screen
	 * shares it.
	 */
	private static final HashMap guistate = SlimeInfoGUIGui.guistate;

	public SlimeInfoGUIGuiWindow(SlimeInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// The colour is reset to opaque white and blending is enabled for the tablet draws, then
		// blending is turned off at the end so later drawing is not left blended.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same 151 by 200 region of stone_tablet.png is drawn at x offsets +132, +6 and -119
		// from field_147003_i, all 29 above field_147009_r; at 151 wide the panels overlap, since
		// -119 + 151 = 32 passes 6 by 26.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here, so super never sees it; every other key falls through to
		// super.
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
		// Body text sits in three columns near x -110, 33 and 159 with rows 9 apart (-2, 7, 16,
		// ...); the y value, not the statement order, sets where each line appears. -16777216 is
		// 0xFF000000.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Slime gains HP", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " depending on it's size.", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " When hurt the Slime", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " drops a chunk of ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " themselves and shrinks", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " by 0.1 every time, if", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " by a Slime it will be", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " added to that Slimes ", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Slows all nearby", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entities for 5 sec", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " this \"chunk\" is clicked", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 880 ticks", 159, 52, -16777216);
		// The three titles use 0xFF006600, 0xFFCC0000 and 0xFF006699 instead of the 0xFF000000
		// used for all other lines.
		this.field_230712_o_.func_238421_b_(ms, "Goo Being", -70, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Slime Time", 62, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Slime Fest", 193, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " total mass. This also", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " (ex 10 hp = 1.0 size)", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blocks into the air ", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Slime leaps a few", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " then forward a few", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 1200 ticks", 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blocks as well.", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " but shrinks by 0.1", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " works with slime balls.", -110, 115, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the flag set in func_231158_b_, keeping the two calls paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// Sends index 0 and the stored position to the server, and also runs the same action
			// locally.
			CreracesMod.PACKET_HANDLER.sendToServer(new SlimeInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			SlimeInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
