/*
 * Shows a client-side race selection screen: two copies of one stone tablet image side by side,
 * each headed by the same title, with a grid of race buttons and a back button. The constructor
 * copies the world, the x, y and z values and the player from the container, and every button
 * callback later passes x, y, z and the player on. Each race button is gated by an AllowSelect
 * procedure that decides both whether the button is drawn and whether a click does anything. An
 * accepted click sends a ButtonPressedMessage carrying the button's id to the server, then runs
 * LegacySelectorGUIGui.handleButtonAction locally with the same id. The id is the only value in
 * either call that tells one button from another, so renumbering a button here changes which
 * action both sides run.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.DragonbornAllowSelectProcedure;
import mc.sayda.creraces.procedures.DryadAllowSelectProcedure;
import mc.sayda.creraces.procedures.DwarfAllowSelectProcedure;
import mc.sayda.creraces.procedures.ElementalistAllowSelectProcedure;
import mc.sayda.creraces.procedures.ElfAllowSelectProcedure;
import mc.sayda.creraces.procedures.FairyAllowSelectProcedure;
import mc.sayda.creraces.procedures.GiantAllowSelectProcedure;
import mc.sayda.creraces.procedures.GoblinAllowSelectProcedure;
import mc.sayda.creraces.procedures.GolemAllowSelectProcedure;
import mc.sayda.creraces.procedures.MareAllowSelectProcedure;
import mc.sayda.creraces.procedures.MermaidAllowSelectProcedure;
import mc.sayda.creraces.procedures.OrcAllowSelectProcedure;
import mc.sayda.creraces.procedures.PixieAllowSelectProcedure;
import mc.sayda.creraces.procedures.SlimeAllowSelectProcedure;
import mc.sayda.creraces.procedures.SuccubusAllowSelectProcedure;
import mc.sayda.creraces.procedures.TrollAllowSelectProcedure;
import mc.sayda.creraces.procedures.UndeadAllowSelectProcedure;
import mc.sayda.creraces.procedures.ValkyrieAllowSelectProcedure;
import mc.sayda.creraces.procedures.VeloxAllowSelectProcedure;
import mc.sayda.creraces.procedures.WerewolfAllowSelectProcedure;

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

/**
 * The OnlyIn annotation limits this class to the client distribution, so server code must not
 * refer to it; the server learns about presses only through the ButtonPressedMessage sent from the
 * button callbacks.
 */
@OnlyIn(Dist.CLIENT)
public class LegacySelectorGUIGuiWindow extends ContainerScreen<LegacySelectorGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied once from the container and then sent unchanged with every button message and every
	 * local handleButtonAction call.
	 */
	private int x, y, z;
	/**
	 * The player whose checks decide which buttons appear; each AllowSelect procedure receives it
	 * under the map key "entity", and handleButtonAction receives it directly.
	 */
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as LegacySelectorGUIGui.guistate, so changes made through
	 * either name are visible through both.
	 */
	private static final HashMap guistate = LegacySelectorGUIGui.guistate;

	/**
	 * Takes the world, x, y, z and player from the container so that the button lambdas created
	 * later in func_231158_b_ can read them as fields of this screen.
	 */
	public LegacySelectorGUIGuiWindow(LegacySelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigned after super returns, so these two values replace whatever the superclass
		// constructor set.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in a fixed order, and each draws over the output of the one before
		// it; moving func_230459_a_ ahead of the super call would put its output underneath the
		// super call's output.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to full white and full alpha and turns on standard blending, so the
		// tablet image keeps its own colours and transparent pixels before either draw below.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both tablets use one image, each drawn as a 151 by 200 region from a 151 by 200 texture,
		// so the whole image is drawn once per copy with no scaling.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// The right tablet's left edge is 87 past field_147003_i. The left tablet, drawn next,
		// starts at -65. The left tablet covers -65 through 85, which leaves a one-pixel gap at 86
		// before the right tablet, which covers 87 through 237; both top edges sit 29 above
		// field_147009_r.
		this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		// The same texture is bound again before the second draw, so this draw does not depend on
		// the binding left by the first.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -65, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		// Turns blending off again, so drawing done after this method starts without the blend
		// state enabled above.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is handled entirely here: it calls func_71053_j on the client player and
	 * returns true, so the superclass handler never sees that key. Every other key falls through
	 * to the superclass.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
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
		// The two titles are 152 apart (132 minus -20), the same spacing as the two tablets (87
		// minus -65), so each title stays over its own tablet. -16777216 is 0xFF000000 as an int,
		// which is full alpha with zero red, green and blue in the ARGB colour form used for text.
		this.field_230712_o_.func_238421_b_(ms, "Select a Race", -20, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Select a Race", 132, -20, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Sets back to false the flag that func_231158_b_ sets to true, so the two calls must stay
		// paired if either method changes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * Builds 25 buttons with ids 0 to 24. Every race button is 60 by 20 and is placed on a grid of
	 * four columns (x offsets -56, 15, 96, 168) and six rows (y offsets -2, 25, 52, 79, 106, 133).
	 * Rows step by 27, which leaves a 7-pixel gap under each 20-pixel button. Columns -56 and 15
	 * end at 4 and 75, inside the left tablet's span of -65 to 85; columns 96 and 168 end at 156
	 * and 228, inside the right tablet's span of 87 to 237.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Turned on here after super has run, and turned off again in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// The back button, id 0, is the only button without an AllowSelect check: it is always
		// drawn and always acts. At y offset 178 it sits below the tablets, whose bottom edge is
		// at 171 (-29 plus 200).
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(0, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Every race button follows this pattern. The click lambda asks its procedure first and
		// does nothing on false; on true, it sends the message to the server before running the
		// same id locally. On the left tablet, odd ids take the -56 column and even ids take the
		// 15 column, going down row by row.
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + -2, 60, 20, new StringTextComponent("Undead"), e -> {
			if (UndeadAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			// Overriding the draw method hides the button whenever the procedure returns false.
			// Only drawing is skipped, though: the click lambda above does its own check instead
			// of relying on the button being hidden.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// The procedure runs on every draw of every button and builds a new ImmutableMap
				// each time, so a change in the player's state shows up on the next frame without
				// the screen being rebuilt.
				if (UndeadAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + -2, 60, 20, new StringTextComponent("Dwarf"), e -> {
			if (DwarfAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (DwarfAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Dragonborn, id 3, starts the second row of the left tablet at y offset 25, 27 below the
		// first row.
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 25, 60, 20, new StringTextComponent("Dragonborn"), e -> {
			if (DragonbornAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(3, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (DragonbornAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 25, 60, 20, new StringTextComponent("Valkyrie"), e -> {
			if (ValkyrieAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ValkyrieAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Fairy, id 5, is in the third row at y offset 52; Mermaid beside it takes id 6.
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 52, 60, 20, new StringTextComponent("Fairy"), e -> {
			if (FairyAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (FairyAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 52, 60, 20, new StringTextComponent("Mermaid"), e -> {
			if (MermaidAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(6, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (MermaidAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// The label reads "Elemental", but the gate is ElementalistAllowSelectProcedure; whoever
		// renames either one must keep the check and the id 7 together.
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 79, 60, 20, new StringTextComponent("Elemental"), e -> {
			if (ElementalistAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(7, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ElementalistAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 79, 60, 20, new StringTextComponent("Golem"), e -> {
			if (GolemAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(8, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (GolemAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 106, 60, 20, new StringTextComponent("Dryad"), e -> {
			if (DryadAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(9, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (DryadAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 106, 60, 20, new StringTextComponent("Werewolf"), e -> {
			if (WerewolfAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(10, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (WerewolfAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Giant, id 11, and Elf, id 12, fill the bottom row of the left tablet at y offset 133,
		// the last of the six rows.
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 133, 60, 20, new StringTextComponent("Giant"), e -> {
			if (GiantAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(11, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 11, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (GiantAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 133, 60, 20, new StringTextComponent("Elf"), e -> {
			if (ElfAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(12, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 12, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ElfAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// The right tablet starts here with id 13. Its columns are 96 and 168, and ids 13 to 20
		// continue the left tablet's scheme: the lower id on the left, the higher on the right,
		// row by row.
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + -2, 60, 20, new StringTextComponent("Velox"), e -> {
			if (VeloxAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(13, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 13, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (VeloxAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Mare, id 14, is the right-hand partner of Velox in the top row of the second tablet.
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + -2, 60, 20, new StringTextComponent("Mare"), e -> {
			if (MareAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(14, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 14, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (MareAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 25, 60, 20, new StringTextComponent("Troll"), e -> {
			if (TrollAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(15, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 15, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (TrollAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Orc, id 16, sits beside Troll, id 15, in the second row of the right tablet.
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 25, 60, 20, new StringTextComponent("Orc"), e -> {
			if (OrcAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(16, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 16, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (OrcAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 52, 60, 20, new StringTextComponent("Pixie"), e -> {
			if (PixieAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(17, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 17, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (PixieAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Succubus, id 18, is at the right in the third row, next to Pixie, id 17.
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 52, 60, 20, new StringTextComponent("Succubus"), e -> {
			if (SuccubusAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(18, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 18, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (SuccubusAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 79, 60, 20, new StringTextComponent("Slime"), e -> {
			if (SlimeAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(19, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 19, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (SlimeAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Goblin, id 20, is the last button with its own procedure; all four buttons after it
		// share AllowSelectProcedure and the label "-".
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 79, 60, 20, new StringTextComponent("Goblin"), e -> {
			if (GoblinAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(20, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 20, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (GoblinAllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 21 sits at the right column (168) of the fifth row, while id 22 below takes the left
		// column (96). In this row, ids do not follow the left-then-right order used above.
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 106, 60, 20, new StringTextComponent("-"), e -> {
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(21, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 21, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 22 uses the same shared AllowSelectProcedure as ids 21, 23 and 24, so all four are
		// shown or hidden together.
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 106, 60, 20, new StringTextComponent("-"), e -> {
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(22, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 22, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 23 fills the left column of the bottom row at y offset 133, level with Giant and Elf
		// on the left tablet.
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 133, 60, 20, new StringTextComponent("-"), e -> {
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(23, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 23, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 24, at offset 168 across and 133 down, is the last button and completes the twelve
		// slots of the right tablet.
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 133, 60, 20, new StringTextComponent("-"), e -> {
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(24, x, y, z));
				LegacySelectorGUIGui.handleButtonAction(entity, 24, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.<String, Object>of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
