/*
 * Client-only screen for the undead entry of a selector: it copies a block position and the player
 * from its container, paints four stacked textures and a paragraph of fixed text, and adds six
 * buttons numbered 0 to 5. A click sends a UndeadSelectorGUIGui.ButtonPressedMessage with the
 * button's number and the stored x, y, z to the server, then calls
 * UndeadSelectorGUIGui.handleButtonAction with the same values on this side. ShowFarProcedure
 * gates buttons 0 and 1, UndeadAllowSelectProcedure button 2 and ShowCloseProcedure buttons 4 and
 * 5, while button 3 has no gate.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.procedures.UndeadAllowSelectProcedure;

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
public class UndeadSelectorGUIGuiWindow extends ContainerScreen<UndeadSelectorGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position and player taken from the container; every button passes these four values
	 * unchanged, both in its network message and in its local handler call.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = UndeadSelectorGUIGui.guistate;

	public UndeadSelectorGUIGuiWindow(UndeadSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigned after super(...) returns, so these values replace any that the superclass
		// constructor gave the same fields.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ runs before the super call and func_230459_a_ after it, so whatever the
		// super call draws sits between the two.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to white at full alpha and blending is enabled before any texture is
		// drawn; blending is disabled again at the end so it does not stay on after this method.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// stone_tablet and undead_tablet are drawn at the same offset (-119, -29) with the same
		// sizes, so the second is painted over the first and only its transparent areas let the
		// stone show through.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/undead_tablet.png"));
		func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/undead_splash.png"));
		// The splash starts at +15, inside the tablet's right edge (the tablet spans -119 to 32 in
		// x), so the two overlap; the text art at (-114, -24) lies fully inside the tablet and is
		// drawn last, on top.
		func_238463_a_(ms, this.field_147003_i + 15, this.field_147009_r - 20, 0, 0, 141, 199, 141, 199);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/undead_text.png"));
		func_238463_a_(ms, this.field_147003_i - 114, this.field_147009_r - 24, 0, 0, 142, 44, 142, 44);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here: the player's func_71053_j is called and true is returned,
		// so the superclass never sees that key, while every other key is passed on.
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
		// All description lines start at x -110 and step down 9 per row from y 16 to 142; screen
		// order follows y, not source order, so the line at y 106 is drawn after the one at y 115
		// yet appears above it. -16777216 is 0xFF000000, the same colour for every line.
		this.field_230712_o_.func_238421_b_(ms, "The Undead tap into the", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "power of Necromancy which", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "grants them the ability", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "to summon Ghouls to do ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "their bidding but using ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "these dark powers forever", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "curse them to live in the", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "shadows because the magic", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "causes their bodies to", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "decay which makes them", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "the body's natrual healing", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "light sensitive and stops ", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "ability which they", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "make up by consuming", -110, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "other beings souls.", -110, 142, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Passes false after the superclass call, while func_231158_b_ passes true to the same
		// method, so the two calls form a pair.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// Buttons are placed from field_147003_i and field_147009_r after the super call, so they
		// use whatever values it leaves.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Button 0: the draw override and the click lambda both check ShowFarProcedure, because
		// skipping the draw does not change how clicks are handled; each check builds a fresh
		// one-key map holding the player.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20,
				new StringTextComponent("<<"), e -> {
					if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						// The server receives the press first, then the same action runs locally;
						// if the check fails, neither happens.
						CreracesMod.PACKET_HANDLER.sendToServer(new UndeadSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
						UndeadSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Button 1 has the same ShowFarProcedure gate as button 0 but sits at x offset +267.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20,
				new StringTextComponent(">>"), e -> {
					if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new UndeadSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
						UndeadSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select spans x offsets 60 to 115, and the close pair added below sits at 24 to 59 and
		// 116 to 151, leaving a one-pixel gap on each side.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20,
				new StringTextComponent("Select"), e -> {
					if (UndeadAllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new UndeadSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
						UndeadSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (UndeadAllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// No gate: this button is always drawn and every click sends number 3 and runs the local
		// handler.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20,
				new StringTextComponent(">"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new UndeadSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
					UndeadSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
				}));
		// Buttons 4 and 5 reuse the '<<' and '>>' labels of buttons 0 and 1, so only the number
		// sent tells the handler which one was pressed.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20,
				new StringTextComponent("<<"), e -> {
					if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new UndeadSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
						UndeadSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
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
						CreracesMod.PACKET_HANDLER.sendToServer(new UndeadSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
						UndeadSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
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
