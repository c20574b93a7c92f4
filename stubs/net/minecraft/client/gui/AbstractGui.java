// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import standin.Drawing;

public abstract class AbstractGui {
	/** Draws a part of the bound texture; recorded with that texture. */
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float uOffset, float vOffset, int width, int height,
			int textureWidth, int textureHeight) {
		new Drawing(String.valueOf(Minecraft.func_71410_x().func_110434_K().getBound()), null,
				(int) (x + matrixStack.translateX()), (int) (y + matrixStack.translateY()), width, height, 0);
	}
}
