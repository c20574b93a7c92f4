/*
 * Client-only screen that paints a stone tablet with title and splash images, seven description
 * lines beginning "The Giants are an Ancient", and six buttons. The world, position and player are
 * copied from the container once, and every button reuses x, y, z and entity. Five buttons run a
 * procedure check both when drawn and when clicked, so each is hidden and does nothing while its
 * check fails. A permitted click sends a ButtonPressedMessage with an id from 0 to 5 to the
 * server, then runs GiantSelectorGUIGui.handleButtonAction locally with the same id.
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
import mc.sayda.creraces.procedures.GiantAllowSelectProcedure;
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
public class GiantSelectorGUIGuiWindow extends ContainerScreen<GiantSelectorGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Only the reference is copied, so this name and GiantSelectorGUIGui.guistate refer to one
	 * static HashMap.
	 */
	private static final HashMap guistate = GiantSelectorGUIGui.guistate;

	public GiantSelectorGUIGuiWindow(GiantSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// The order sets what paints over what: func_230446_a_ goes first, under the superclass
		// drawing, and func_230459_a_ goes last, over it.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Blending is on and the colour is reset to white while the images are drawn, so they show
		// untinted and with their transparency; blending is switched off again afterwards.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// func_238463_a_ draws from the most recently bound texture, so each bind must come right
		// before its draw; later images cover earlier ones.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// The 151 by 200 tablet at (-119, -29) covers x -119 to 32 and y -29 to 171; the text at x
		// -110 and the buttons at y 178 are placed against that box.
		func_238463_a_(ms, this.field_147003_i + (-119), this.field_147009_r + (-29), 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/dyrad_tablet.png"));
		func_238463_a_(ms, this.field_147003_i + (-119), this.field_147009_r + (-29), 0, 0, 0, 0, 0, 0);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/giant_text.png"));
		func_238463_a_(ms, this.field_147003_i + (-111), this.field_147009_r + (-23), 0, 0, 135, 47, 135, 47);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/giant_splash.png"));
		// Drawn last, the 180 by 235 splash starts at x -15, so it covers the tablet's rightmost
		// 47 pixels (-15 to 32).
		func_238463_a_(ms, this.field_147003_i + (-15), this.field_147009_r + (-40), 0, 0, 180, 235, 180, 235);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			// Key 256 is handled here and answered with true, so the superclass never sees it;
			// other keys fall through.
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
		// Each call gives its own position, so statement order does not matter: the description
		// steps down 9 pixels from y 25 to 79 at x -110, and "Info" at (6, 133) sits 9 pixels
		// above the ">" button at (6, 142).
		this.field_230712_o_.func_238421_b_(ms, "The Giants are an Ancient", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "race originating from", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "J\u00f6tunheimr, they are", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "extremely resilient with", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "the power to knock up", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "everyone who is standing", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "a bit too close.", -110, 79, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Resets to false the flag that func_231158_b_ sets true; keep the pair together or the
		// flag stays true after this screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Bottom-row offsets: the far '<<' at -119 and the far '>>' at 267 are each 30 wide. The
		// narrow '<<' (24, width 35), 'Select' (60, width 55) and the narrow '>>' (116) leave
		// one-pixel gaps, since 24 + 35 = 59 and 60 + 55 = 115.
		this.func_230480_a_(new Button(this.field_147003_i + (-119), this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"),
				e -> {
					// Repeats the check used when drawing, so a press sends nothing while the
					// check fails. The argument is a one-entry immutable map from "entity" to the
					// player, rebuilt on every call.
					if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
							.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
						// The server message goes first, then the same id and coordinates pass
						// through handleButtonAction here, so the press also takes effect locally.
						CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
						GiantSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
					}
				}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				// Checked on every draw, so the button shows or hides as the result changes,
				// without rebuilding the screen.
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
						CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
						GiantSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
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
		// The middle button depends on GiantAllowSelectProcedure instead, for both drawing and
		// clicking, and sends id 2.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (GiantAllowSelectProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				GiantSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {

			@Override
			public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
				if (GiantAllowSelectProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
					super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
		// Has no check and no draw override, so this one is never hidden here and each click sends
		// id 3.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			GiantSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"),
				e -> {
					// The narrow pair (ids 4 and 5) follows ShowCloseProcedure, independent of the
					// far pair's ShowFarProcedure.
					if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
							.collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue)))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
						GiantSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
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
						CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
						GiantSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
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
