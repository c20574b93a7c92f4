// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import standin.Drawing;

public class FontRenderer {
	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		new Drawing(null, text, (int) (x + matrixStack.translateX()), (int) (y + matrixStack.translateY()), 0, 0, color);
		// Every character counts as 6 wide here, whatever the font.
		return (int) x + text.length() * 6;
	}
}
