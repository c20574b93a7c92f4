/*
 * Client-only screen that shows three stone-tablet panels of Spring Fairy text and a single back
 * button. The constructor copies the world, coordinates and player out of the
 * SpringFairyInfoGUIGui.GuiContainerMod, and later steps reuse those copies. Each frame, the
 * background pass draws the tablets and the foreground pass writes the text over them. The button
 * sends a ButtonPressedMessage to the server and also runs
 * SpringFairyInfoGUIGui.handleButtonAction on this side. func_231158_b_ sets field_195559_v with
 * func_197967_a(true), and func_231164_f_ sets it back to false, so the two calls must stay
 * paired.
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
public class SpringFairyInfoGUIGuiWindow extends ContainerScreen<SpringFairyInfoGUIGui.GuiContainerMod> {
	/**
	 * Refers to the same map object as SpringFairyInfoGUIGui.guistate, so an entry written through
	 * either class is seen by both.
	 */
	private static final HashMap guistate = SpringFairyInfoGUIGui.guistate;
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * The coordinates and entity are copied once here, and the back button's handler sends these
	 * copies, so they reflect the container as it was when the screen was built. 176 and 166 are
	 * written into the inherited size fields right after super runs.
	 */
	public SpringFairyInfoGUIGuiWindow(SpringFairyInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// Resets the tint to opaque white and enables blending for the three blits, then disables
		// blending so the state does not carry into later drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// Each tablet is drawn whole, 151 by 200 from a 151 by 200 texture. With x offsets -119, 6
		// and 132, neighbours overlap: -119 + 151 = 32, so the left tablet covers 26 px of the
		// middle one, which starts at 6.
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's escape key code. It is handed to the player's func_71053_j and reported as
		// handled, so super never sees it. Every other key falls through to super.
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
		// Lines are placed by their y value, not by call order. Rows step 9 px down from -2, and
		// the columns start at x -110, 33 and 159, which sit 9, 27 and 27 px inside the tablets
		// drawn at -119, 6 and 132. For example, " and tames within 7" is written last yet lands
		// at y 16, between the y 7 and y 25 lines of the middle column. -16777216 is 0xFF000000,
		// opaque black; the three titles at y -11 use other colours.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Can fly but has a base", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " reach of 3 blocks and", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " is tiny at 0.2 size", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active: ", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Gives all players", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blocks the Fairy's ", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Blessing for 5 sec", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Fairy dashes a", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with only 3 Hearts but", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 240 ticks", 33, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Spring Talent", 58, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Faerie", -63, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Unseen Wonder", 186, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " few blocks forward", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while turning", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invisible for 6s", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Coodown:", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 240 ticks", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " if the Fairy gets in ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " contact with either ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " rain or water their", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " wings will sag and stop ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " working until they are ", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " dried using paper", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " at the cost of 2", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " hunger", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and tames within 7", 33, 16, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the func_197967_a(true) made in func_231158_b_, after super has done its own
		// closing work.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Sits at x -119, level with the left tablet's left edge, and at y 178, which is 7 px
		// below that tablet's bottom edge (-29 + 200 = 171). The handler sends id 0 with the
		// stored coordinates to the server, then calls handleButtonAction here with identical
		// arguments, so both sides act on the press.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SpringFairyInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			SpringFairyInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
