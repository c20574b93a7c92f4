/*
 * Client-only container screen for choosing a race. It shows a tablet holding a heading image and
 * story text on the left, a splash image to its right, and six buttons. Five of the buttons are
 * gated by a procedure that receives the player under the key "entity". The same check decides, on
 * each frame, whether the button is drawn and, on each click, whether anything happens. A click
 * that passes sends its id (0–5) and the stored position to the server, and also runs the same id
 * through the local handler. Setup switches a keyboard setting on, and closing switches it off.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.GolemAllowSelectProcedure;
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
public class GolemSelectorGUIGuiWindow extends ContainerScreen<GolemSelectorGUIGui.GuiContainerMod> {
	/**
	 * These values come from the container once: the position goes into every button message, and
	 * the player goes to both the procedures and the local handler.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GolemSelectorGUIGui.guistate;

	public GolemSelectorGUIGuiWindow(GolemSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// The background call runs before the parent draws and the last call runs after it, so the
		// order sets what ends up on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The tint is reset and blending is enabled so that the transparent parts of the images
		// blend in; blending is disabled again afterwards.
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The left tablet spans -119 to 32 and holds the 133 by 50 heading image, set 3 units in
		// and 5 down. The 200 by 200 splash starts at -2, so it overlaps the tablet's right edge
		// by 34 units and lies over it because it is drawn last.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/golem_text.png"));
		this.func_238463_a_(ms, this.field_147003_i - 116, this.field_147009_r - 24, 0, 0, 133, 50, 133, 50);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/golem_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i - 2, this.field_147009_r - 29, 0, 0, 200, 200, 200, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key 256 is consumed here through the player call; all other keys go to the parent.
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

		// Story lines step down 9 units from y 25 to 115 at x -110, whatever the call order. The
		// "Info" label at (6, 133) sits 9 units above the ">" button placed at offset (6, 142).
		this.field_230712_o_.func_238421_b_(ms, ("The Golems where made"), -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("Info"), 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("to serve the Humans but"), -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("later the Golems gained "), -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("sentience and revolted"), -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("against their Human"), -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("captors, after many years"), -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("the Humans gave up and"), -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("granted the Golems their"), -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("freedom. Now they roam"), -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("the lands in search for"), -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ("a new purpose."), -110, 115, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set during setup, so that the keyboard setting ends with this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The far-left "<<" button (id 0) is 30 wide at x -119. Its drawing override and its click
		// handler ask ShowFarProcedure the same question, so while the answer is false the button
		// is invisible and a click on its area sends nothing.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				// The message and the local call must carry the same id, or the server and this
				// client would act on different buttons.
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				GolemSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// This check runs on every frame for each gated button and builds a new one-entry
				// map each time, so the procedure's cost is paid per frame.
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Mirrors id 0 at the far right, spanning x 267 to 297, under the same ShowFarProcedure
		// check, and reports id 1.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				GolemSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Three buttons sit side by side with 1-unit gaps: the close "<<" at 24–59 (id 4), Select
		// at 60–115 (id 2) and the close ">>" at 116–151 (id 5). Select is gated by
		// GolemAllowSelectProcedure instead of the ShowCloseProcedure used by its two neighbours.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (GolemAllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				GolemSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (GolemAllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// This is the only button without a condition: it is always drawn and always sends id 3.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GolemSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			GolemSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Ids 4 and 5 share ShowCloseProcedure, so both appear and disappear together.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				GolemSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				GolemSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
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
