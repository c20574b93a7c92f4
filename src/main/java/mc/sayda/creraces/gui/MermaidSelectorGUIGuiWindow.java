/*
 * Client-side selection screen for the mermaid option. It draws a stone tablet with mermaid
 * artwork and a fixed block of description text, then adds six buttons. Each button sends a
 * numeric id, with the container's x, y and z, to the server and to
 * MermaidSelectorGUIGui.handleButtonAction. Five of the buttons are gated by a procedure checked
 * against the player entity. That same check decides, on every frame, whether the button is drawn
 * and whether a click does anything, so a hidden button is also inert. The world, position and
 * entity are copied from the container once, in the constructor, and the button handlers read them
 * later.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.MermaidAllowSelectProcedure;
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
public class MermaidSelectorGUIGuiWindow extends ContainerScreen<MermaidSelectorGUIGui.GuiContainerMod> {
	/**
	 * Filled from the container in the constructor; x, y and z travel unchanged in every
	 * ButtonPressedMessage and handleButtonAction call below.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	/**
	 * Holds the same map object as MermaidSelectorGUIGui.guistate, not a copy, so a change made
	 * through either name is visible through both.
	 */
	private static final HashMap guistate = MermaidSelectorGUIGui.guistate;

	public MermaidSelectorGUIGuiWindow(MermaidSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The drawing below reaches well beyond this 176 by 166 size: from 119 left of
		// field_147003_i to 297 right of it (the '>>' button at +267 is 30 wide).
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order sets layering: func_230446_a_ runs before super so its output sits underneath, and
		// func_230459_a_ runs last so its output lands on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Color is reset to opaque white and blending is switched on for the texture draws; it is
		// switched off again at the end so later drawing is not affected.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each texture is bound right before the call that draws it, because the draw uses
		// whichever texture was bound last; splitting or reordering these pairs would paint the
		// wrong image.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/mermaid_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 0, 0, 0, 0);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/mermaid_text.png"));
		// The text banner is drawn after the tablet, 3 further left and 4 lower (-122, -25 against
		// -119, -29), so it lies over the tablet's top edge.
		this.func_238463_a_(ms, this.field_147003_i - 122, this.field_147009_r - 25, 0, 0, 157, 43, 157, 43);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/mermaid_splash.png"));
		// The splash art starts at +24, so it overlaps the right end of the 151-wide tablet, which
		// reaches +32 (-119 + 151).
		this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r - 29, 0, 0, 166, 199, 166, 199);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is handled here by calling func_71053_j on the client player, and returning
		// true keeps the superclass from also handling it; every other key falls through.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		// Adds nothing beyond the superclass tick.
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Every line uses the color value -16777216 (0xFF000000). Rows step down 9 units, and the
		// 18-unit jump from 43 to 61 separates the two paragraphs. The 'Info' label shares the x
		// offset 6 with the '>' button.
		this.field_230712_o_.func_238421_b_(ms, "The Mermaids are an Ancient", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "race of sentient merpeople", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "which can bend the sea to", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "their will. (to a degree)", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Mermaids are amazing", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "swimmers but they don't", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "fair well being on land", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "for too long due to the", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "dry and harsh climates", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "they are exposed to.", -110, 106, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in func_231158_b_; the two calls must stay paired or the flag is
		// left on after this screen goes away.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Id 0, at 267 right of field_147003_i. A click does nothing unless ShowFarProcedure
		// returns true for the entity; when it does, the message goes to the server first and the
		// same id is then handled locally.
		this.func_230480_a_(
				new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"),
						e -> {
							if (ShowFarProcedure
									.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build())) {
								CreracesMod.PACKET_HANDLER.sendToServer(
										new MermaidSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
								MermaidSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
							}
						}) {
					// Re-runs the gate on every draw, so the button shows or hides as the
					// procedure's result changes, without the screen being rebuilt.
					@Override
					public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
						if (ShowFarProcedure
								.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build()))
							super.func_230430_a_(ms, gx, gy, ticks);
					}
				});
		// Id 1 is gated by MermaidAllowSelectProcedure, so 'Select' is neither drawn nor acted on
		// while that check is false.
		this.func_230480_a_(
				new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"),
						e -> {
							if (MermaidAllowSelectProcedure
									.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build())) {
								CreracesMod.PACKET_HANDLER.sendToServer(
										new MermaidSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
								MermaidSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
							}
						}) {
					@Override
					public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
						if (MermaidAllowSelectProcedure
								.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build()))
							super.func_230430_a_(ms, gx, gy, ticks);
					}
				});
		// Id 2 shares the ShowFarProcedure gate with id 0, so these two outer buttons at -119 and
		// +267 appear and vanish together.
		this.func_230480_a_(
				new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"),
						e -> {
							if (ShowFarProcedure
									.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build())) {
								CreracesMod.PACKET_HANDLER.sendToServer(
										new MermaidSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
								MermaidSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
							}
						}) {
					@Override
					public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
						if (ShowFarProcedure
								.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build()))
							super.func_230430_a_(ms, gx, gy, ticks);
					}
				});
		// Id 3 has no gate: it is always drawn, and every click sends and handles id 3.
		this.func_230480_a_(
				new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new MermaidSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
					MermaidSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
				}));
		// Ids 4 and 5 share the ShowCloseProcedure gate. This button's '<<' label repeats that of
		// id 2, so only the id tells them apart on the server and in handleButtonAction.
		this.func_230480_a_(
				new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"),
						e -> {
							if (ShowCloseProcedure
									.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build())) {
								CreracesMod.PACKET_HANDLER.sendToServer(
										new MermaidSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
								MermaidSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
							}
						}) {
					@Override
					public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
						if (ShowCloseProcedure
								.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build()))
							super.func_230430_a_(ms, gx, gy, ticks);
					}
				});
		// Id 5, the '>>' partner of id 4, is placed at +116 so that it sits right after the
		// 'Select' button (60 + 55 = 115).
		this.func_230480_a_(
				new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"),
						e -> {
							if (ShowCloseProcedure
									.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build())) {
								CreracesMod.PACKET_HANDLER.sendToServer(
										new MermaidSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
								MermaidSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
							}
						}) {
					@Override
					public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
						if (ShowCloseProcedure
								.executeProcedure(ImmutableMap.<String, Object>builder().put("entity", entity).build()))
							super.func_230430_a_(ms, gx, gy, ticks);
					}
				});
	}
}
