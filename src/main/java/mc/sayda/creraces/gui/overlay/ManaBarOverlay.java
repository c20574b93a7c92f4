/*
 * Draws a mana bar on the client's in-game HUD once per frame, right after the helmet overlay
 * element, from a background texture, up to fifty narrow chips and a text label showing the
 * player's Mana value. Control runs from the overlay event through a check on the element type and
 * a lookup of the client player. It then changes the global RenderSystem state, asks
 * ManaBarDisplayProcedure whether to draw at all, and asks one procedure per chip whether to draw
 * that chip. The label is drawn last and the changed render state is restored at the end. No state
 * is kept between frames; each draw depends on the texture bound just before it.
 */
package mc.sayda.creraces.gui.overlay;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.procedures.ManaBarChip100Procedure;
import mc.sayda.creraces.procedures.ManaBarChip10Procedure;
import mc.sayda.creraces.procedures.ManaBarChip110Procedure;
import mc.sayda.creraces.procedures.ManaBarChip120Procedure;
import mc.sayda.creraces.procedures.ManaBarChip130Procedure;
import mc.sayda.creraces.procedures.ManaBarChip140Procedure;
import mc.sayda.creraces.procedures.ManaBarChip150Procedure;
import mc.sayda.creraces.procedures.ManaBarChip160Procedure;
import mc.sayda.creraces.procedures.ManaBarChip170Procedure;
import mc.sayda.creraces.procedures.ManaBarChip180Procedure;
import mc.sayda.creraces.procedures.ManaBarChip190Procedure;
import mc.sayda.creraces.procedures.ManaBarChip200Procedure;
import mc.sayda.creraces.procedures.ManaBarChip20Procedure;
import mc.sayda.creraces.procedures.ManaBarChip210Procedure;
import mc.sayda.creraces.procedures.ManaBarChip220Procedure;
import mc.sayda.creraces.procedures.ManaBarChip230Procedure;
import mc.sayda.creraces.procedures.ManaBarChip240Procedure;
import mc.sayda.creraces.procedures.ManaBarChip250Procedure;
import mc.sayda.creraces.procedures.ManaBarChip260Procedure;
import mc.sayda.creraces.procedures.ManaBarChip270Procedure;
import mc.sayda.creraces.procedures.ManaBarChip280Procedure;
import mc.sayda.creraces.procedures.ManaBarChip290Procedure;
import mc.sayda.creraces.procedures.ManaBarChip300Procedure;
import mc.sayda.creraces.procedures.ManaBarChip30Procedure;
import mc.sayda.creraces.procedures.ManaBarChip310Procedure;
import mc.sayda.creraces.procedures.ManaBarChip320Procedure;
import mc.sayda.creraces.procedures.ManaBarChip330Procedure;
import mc.sayda.creraces.procedures.ManaBarChip340Procedure;
import mc.sayda.creraces.procedures.ManaBarChip350Procedure;
import mc.sayda.creraces.procedures.ManaBarChip360Procedure;
import mc.sayda.creraces.procedures.ManaBarChip370Procedure;
import mc.sayda.creraces.procedures.ManaBarChip380Procedure;
import mc.sayda.creraces.procedures.ManaBarChip390Procedure;
import mc.sayda.creraces.procedures.ManaBarChip400Procedure;
import mc.sayda.creraces.procedures.ManaBarChip40Procedure;
import mc.sayda.creraces.procedures.ManaBarChip410Procedure;
import mc.sayda.creraces.procedures.ManaBarChip420Procedure;
import mc.sayda.creraces.procedures.ManaBarChip430Procedure;
import mc.sayda.creraces.procedures.ManaBarChip440Procedure;
import mc.sayda.creraces.procedures.ManaBarChip450Procedure;
import mc.sayda.creraces.procedures.ManaBarChip460Procedure;
import mc.sayda.creraces.procedures.ManaBarChip470Procedure;
import mc.sayda.creraces.procedures.ManaBarChip480Procedure;
import mc.sayda.creraces.procedures.ManaBarChip490Procedure;
import mc.sayda.creraces.procedures.ManaBarChip500Procedure;
import mc.sayda.creraces.procedures.ManaBarChip50Procedure;
import mc.sayda.creraces.procedures.ManaBarChip60Procedure;
import mc.sayda.creraces.procedures.ManaBarChip70Procedure;
import mc.sayda.creraces.procedures.ManaBarChip80Procedure;
import mc.sayda.creraces.procedures.ManaBarChip90Procedure;
import mc.sayda.creraces.procedures.ManaBarDisplayProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered through the Forge annotation so its static handler is found without creating an
 * instance; the class has no fields, so each frame's output depends only on the event and the
 * player read inside the handler.
 */
@Mod.EventBusSubscriber
public class ManaBarOverlay {

	/**
	 * Limited to the client because it reads the client's player and draws with RenderSystem; the
	 * Post variant of the event runs after the matching vanilla overlay element has been drawn.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Post event) {
		// The Post event fires once for each overlay element every frame, so matching only HELMET
		// makes the bar draw once per frame instead of once per element; any other type leaves the
		// handler without touching render state.
		if (event.getType() == RenderGameOverlayEvent.ElementType.HELMET) {
			// w and h are read from the event's window each frame, so the positions below follow
			// changes in window size.
			int w = event.getWindow().func_198107_o();
			int h = event.getWindow().func_198087_p();
			// Integer division truncates: with w of 427 and h of 240, posX is 213 and posY is 120,
			// and every offset below is added to these centre values, placing the bar to the right
			// of and below the middle.
			int posX = w / 2;
			int posY = h / 2;
			// Defaults kept when there is no player; they are only overwritten inside the null
			// check below.
			World world = null;
			double x = 0;
			double y = 0;
			double z = 0;
			// entity may be null, so the reads of its world and coordinates sit behind the check
			// that follows.
			PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			if (entity != null) {
				world = entity.field_70170_p;
				x = entity.func_226277_ct_();
				y = entity.func_226278_cu_();
				z = entity.func_226281_cx_();
			}
			// With the depth test off and depth writes off on the next line, the HUD textures draw
			// over whatever the depth buffer holds and leave it unchanged; both are switched back
			// on at the end of the handler.
			RenderSystem.disableDepthTest();
			RenderSystem.depthMask(false);
			// Colour is blended by source alpha, so transparent texture pixels let what is beneath
			// show through; the alpha factors ONE and ZERO keep the source alpha as written.
			RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			// Resets the colour multiplier to opaque white so a tint left by earlier drawing does
			// not colour these textures; it is reset again at the end.
			RenderSystem.color4f(1, 1, 1, 1);
			// With the alpha test off, pixels with low alpha are blended rather than discarded;
			// the test is re-enabled after drawing.
			RenderSystem.disableAlphaTest();
			// Gate for the whole bar: when this returns false nothing is drawn, but the render
			// state is still restored below. Each procedure call in this handler gets its own
			// single-entry map with the player under the key "entity", so the procedures read the
			// player from that key.
			if (ManaBarDisplayProcedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
				// A texture must be bound before each draw call, because the call draws from
				// whatever texture is currently bound; every chip block below rebinds for the same
				// reason.
				Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_back.png"));
				// The background sits at posX+108, posY+111; the chips start one unit further
				// right and down, at posX+109, posY+112, so they fall inside its area.
				IngameGui.func_238463_a_(event.getMatrixStack(), posX + 108, posY + 111, 0, 0, 102, 10, 102, 10);
				// Fifty independent checks follow, one per procedure from Chip10 to Chip500. None
				// uses else, so each chip is drawn or skipped on its own result and any mix of
				// chips can appear.
				if (ManaBarChip10Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_1.png"));
					// Chip offsets follow posX + 107 + 2k, where k is the procedure's number
					// divided by ten: Chip10 gives k=1 and 109, Chip250 gives k=25 and 157,
					// Chip500 gives k=50 and 207. A chip that is moved or added must keep this
					// step of 2, or it will land on a neighbour.
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 109, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// Chip20 through Chip490 all bind mana_bar_2, while only Chip10 uses mana_bar_1
				// and only Chip500 uses mana_bar_3, so changing the middle texture path means
				// editing forty-eight blocks.
				if (ManaBarChip20Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 111, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// Only the x offset and the procedure called differ between these blocks; y stays
				// at posY+112 and the last four arguments stay 2, 8, 2, 8 for every chip.
				if (ManaBarChip30Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 113, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip40Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 115, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip50Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 117, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip60Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 119, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip70Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 121, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip80Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 123, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip90Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 125, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// Chip100 is k=10 in the offset rule, so it lands at posX+127, the tenth position
				// of the fifty.
				if (ManaBarChip100Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 127, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip110Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 129, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip120Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 131, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip130Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 133, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip140Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 135, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip150Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 137, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip160Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 139, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip170Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 141, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip180Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 143, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip190Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 145, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// Chip200 is k=20, giving posX+147, the twentieth position.
				if (ManaBarChip200Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 147, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip210Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 149, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip220Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 151, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip230Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 153, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip240Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 155, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip250Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 157, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip260Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 159, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip270Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 161, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip280Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 163, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip290Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 165, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// Chip300 is k=30, giving posX+167.
				if (ManaBarChip300Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 167, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip310Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 169, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip320Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 171, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip330Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 173, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip340Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 175, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip350Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 177, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip360Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 179, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip370Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 181, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip380Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 183, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip390Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 185, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// Chip400 is k=40, giving posX+187.
				if (ManaBarChip400Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 187, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip410Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 189, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip420Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 191, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip430Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 193, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip440Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 195, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip450Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 197, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip460Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 199, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip470Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 201, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip480Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 203, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				if (ManaBarChip490Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_2.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 205, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// The last check; its x offset of 207 is two past Chip490's 205, and no chip is
				// placed after it.
				if (ManaBarChip500Procedure.executeProcedure(ImmutableMap.builder().put("entity", entity).build())) {
					// mana_bar_3 is bound only here, for the final chip.
					Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mana_bar_3.png"));
					IngameGui.func_238463_a_(event.getMatrixStack(), posX + 207, posY + 112, 0, 0, 2, 8, 2, 8);
				}
				// The label is drawn whenever the bar is, whatever the chip results. Its x of
				// posX+109 matches the first chip's left edge, and its y of posY+122 is eleven
				// below the background's top. getCapability returns a lazy optional: if the player
				// lacks PLAYER_VARIABLES_CAPABILITY, orElse supplies a new PlayerVariables, so the
				// label shows that object's Mana rather than failing. The colour -6710887 is
				// passed through unchanged.
				Minecraft.func_71410_x().field_71466_p.func_238421_b_(event.getMatrixStack(), "Mana: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Mana + "", posX + 109, posY + 122, -6710887);
			}
			// Restores depth writes, the depth test, the alpha test and the white colour that were
			// changed before drawing, so later rendering in the frame starts from those states.
			// These calls run even when the display procedure returned false.
			RenderSystem.depthMask(true);
			RenderSystem.enableDepthTest();
			RenderSystem.enableAlphaTest();
			RenderSystem.color4f(1, 1, 1, 1);
		}
	}

}
