// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;

public abstract class Screen extends AbstractGui {
	protected final List<Button> field_230710_m_ = new ArrayList<>();
	protected Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	public int field_230708_k_;
	public int field_230709_l_;

	/** Shown: the screen takes the window's size and lays out its buttons anew. */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		field_230706_i_ = minecraft;
		field_230712_o_ = minecraft.field_71466_p;
		field_230708_k_ = width;
		field_230709_l_ = height;
		field_230710_m_.clear();
		func_231160_c_();
	}

	protected void func_231160_c_() {
	}

	protected <T extends Button> T func_230480_a_(T button) {
		field_230710_m_.add(button);
		return button;
	}

	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		for (Button button : field_230710_m_)
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	/** The dimmed backdrop: nothing is recorded for it. */
	public void func_230446_a_(MatrixStack matrixStack) {
	}

	/** A click presses the first button whose rectangle holds the point, whether it is drawn or not. */
	public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
		for (Button button : field_230710_m_)
			if (button.func_231044_a_(mouseX, mouseY, mouseButton))
				return true;
		return false;
	}

	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Escape does not close the screen here, as it does in the game.
		return false;
	}

	public void func_231023_e_() {
	}

	/** Called when the screen is replaced or closed. */
	public void func_231164_f_() {
	}
}
