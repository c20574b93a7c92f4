// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client;

public class MainWindow {
	private int scaledWidth = 427;
	private int scaledHeight = 240;

	public int func_198107_o() {
		return scaledWidth;
	}

	public int func_198087_p() {
		return scaledHeight;
	}

	public void setScaledSize(int width, int height) {
		this.scaledWidth = width;
		this.scaledHeight = height;
	}
}
