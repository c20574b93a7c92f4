/*
 * Client-only race selection screen for the Spring Fairy. It draws a stone tablet of descriptive
 * text, a splash image, a title image, an "Info" label, a ">" button and a "Select" button. Each
 * button sends a ButtonPressedMessage carrying its id (0 for Select, 1 for ">") and the stored
 * coordinates to the server, then calls SpringFairySelectorGUIGui.handleButtonAction locally with
 * the same values. FairyAllowSelectProcedure receives a one-entry map with the player under
 * "entity", and its answer decides whether Select is drawn and whether pressing it does anything.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.FairyAllowSelectProcedure;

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
public class SpringFairySelectorGUIGuiWindow extends ContainerScreen<SpringFairySelectorGUIGui.GuiContainerMod> {
	/**
	 * Refers to the same map object as SpringFairySelectorGUIGui.guistate, so both classes share
	 * its entries.
	 */
	private static final HashMap guistate = SpringFairySelectorGUIGui.guistate;
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Copies the coordinates, world and player once. Both button handlers and the procedure calls
	 * later use these copies.
	 */
	public SpringFairySelectorGUIGuiWindow(SpringFairySelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// func_230446_a_ is drawn beneath the container contents that super draws, and
		// func_230459_a_ is drawn above them.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// The tablet spans x -119 to 32. The 200 by 200 splash starts at -2, so it overlaps the
		// tablet by 34 px. The 126 by 63 title image starts at -104 and 2 px higher than the
		// tablet. Where images meet, later blits cover earlier ones.
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/spring_fairy_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i + -2, this.field_147009_r + -29, 0, 0, 200, 200, 200, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/spring_fairy_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + -104, this.field_147009_r + -31, 0, 0, 126, 63, 126, 63);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key 256 is GLFW's escape code. It goes to the player's func_71053_j and is consumed; all
		// other keys reach super.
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
		// "Info" at (6, 133) labels the ">" button placed just below it at y 142. The description
		// runs down the left tablet in 9 px steps from y 25, and y 70 is skipped to separate its
		// two paragraphs.
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Spring Fairies have", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "adapted to WARM climates", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "and are thereby slowed", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "and weakened in HOT,", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "FROZEN and COLD climates.", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Spring Fairies", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "specialises themselves ", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "on caring for others.", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Which inclides feeding,", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "healing and more.", -110, 115, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the func_197967_a(true) call made in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Must stay paired with the func_197967_a(false) call made when the screen closes.
		minecraft.field_195559_v.func_197967_a(true);
		// The procedure is asked twice: once in this handler and once in the render override
		// below. Skipping the draw alone would leave an invisible button that can still be
		// clicked, so this early return is what actually blocks the press and stops the message
		// from being sent.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (!FairyAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
				return;
			CreracesMod.PACKET_HANDLER.sendToServer(new SpringFairySelectorGUIGui.ButtonPressedMessage(0, x, y, z));
			SpringFairySelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				// Evaluated on every frame with a freshly built map, so the button appears or
				// disappears as soon as the procedure's answer changes.
				if (FairyAllowSelectProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build()))
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
			}
		});
		// The ">" button sends id 1. It is not gated by the procedure, so it is always drawn and
		// always acts.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SpringFairySelectorGUIGui.ButtonPressedMessage(1, x, y, z));
			SpringFairySelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
