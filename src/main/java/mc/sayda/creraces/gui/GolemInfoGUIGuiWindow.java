/*
 * Client-only container screen that shows three stone-tablet panels of fixed ability text and a
 * single back button. The constructor copies the world, position and player from the container.
 * The background pass draws the tablets, and the foreground pass writes every line of text at
 * hard-coded offsets. Setup switches a keyboard setting on that closing switches off again. The
 * back button reports action 0 both to the server and to the local handler, together with the
 * stored position.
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
public class GolemInfoGUIGuiWindow extends ContainerScreen<GolemInfoGUIGui.GuiContainerMod> {
	/**
	 * World, block position and player are copied once from the container; x, y and z travel with
	 * every button message, and the player is handed to the local button handler.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the very same map object as GolemInfoGUIGui.guistate, because only the reference is
	 * assigned.
	 */
	private static final HashMap guistate = GolemInfoGUIGui.guistate;

	public GolemInfoGUIGuiWindow(GolemInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// The call before super paints beneath whatever the parent draws, and the call after
		// paints over it, so swapping them would hide one layer.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// A white full-alpha colour leaves the texture untinted, and blending lets transparent
		// pixels show what lies behind; blending is switched off again at the end so that later
		// drawing is not affected.
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// Three copies of the same 151 by 200 image are drawn right to left at offsets 132, 6 and
		// -119. Neighbouring copies start 125 apart, so each overlaps the next by 26 units (e.g.
		// -119..32 against 6..157), and the copy drawn later, further left, covers the shared
		// strip.
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is handled by the call on the player and consumed by returning true, so the
		// parent never receives it; every other key falls through to the parent.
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

		// Three columns start their body text at x -110, 33 and 159, which is 9, 27 and 27 units
		// right of the tablet offsets -119, 6 and 132. Headings sit above at y -20 and -11, and
		// body lines step down by 9 from y -2.
		this.field_230712_o_.func_238421_b_(ms, ("Passive"), -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Primary Ability"), 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Secondary Ability"), 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (""), -110, -2, -16777216);

		this.field_230712_o_.func_238421_b_(ms, ("Passive: "), -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" The Golem gains"), -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" different powers from"), -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" different Power Runes"), -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" which can be activated"), -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" when placed inside the"), -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" The Golem also takes"), -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" damage from both rain"), -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" and water"), -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Active:"), 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" Reveals all nearby"), 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" entities for 4 sec"), 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Cooldown: "), 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" 600 ticks"), 159, 43, -16777216);
		// Calls are not in reading order: a line's place comes only from its y value, so the
		// middle column reads 7, 16, then 25 (drawn further down), 34 and on, and moving a call
		// does not move its text.
		this.field_230712_o_.func_238421_b_(ms, (" The Golem begins "), 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Death Ray"), 67, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, ("Runic Golem"), -74, -11, -0x00ff9a00);
		this.field_230712_o_.func_238421_b_(ms, ("Discharge"), 195, -11, -0x00ff9967);
		this.field_230712_o_.func_238421_b_(ms, (" charging a Death Ray"), 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" deals"), 33, 34, -16777216);
		// The amount is a separate call at x 61 on the same y 34 as " deals", so it continues that
		// line in its own colour; shifting " deals" means changing this x as well.
		this.field_230712_o_.func_238421_b_(ms, (" 15 (+ 10%)"), 61, 34, -0x00b0af4c);
		this.field_230712_o_.func_238421_b_(ms, (" damage to the first"), 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" entity while gaining"), 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" for 2 seconds which"), 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Cooldown:"), 33, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" 2400 ticks"), 33, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" Slowness X for the"), 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, (" charging duration "), 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Active:"), 33, -2, -16777216);
		// Fills the left column's y 52 slot and ends the sentence begun at y 43; y 61 stays empty,
		// which separates it from the rain and water note starting at 70.
		this.field_230712_o_.func_238421_b_(ms, (" Golem Tablet item."), -110, 52, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns back off the keyboard setting that setup turned on with true, so that the setting
		// does not outlive this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The back button sits under the left tablet at x -119, y +178. A click sends action 0
		// with the stored position to the server and also runs action 0 locally for the player, so
		// both sides act on the same id.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			GolemInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}

}
