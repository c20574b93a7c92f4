// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package standin;

import java.util.ArrayList;
import java.util.List;

/** One thing the client drew: a texture blit or a line of text, at screen coordinates. */
public class Drawing {
	/** Everything drawn since the list was last cleared. */
	public static final List<Drawing> DRAWN = new ArrayList<>();
	/** The texture of a blit; null for text. */
	public final String texture;
	/** The text drawn; null for a blit. */
	public final String text;
	public final int x, y, width, height, color;

	public Drawing(String texture, String text, int x, int y, int width, int height, int color) {
		this.texture = texture;
		this.text = text;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.color = color;
		DRAWN.add(this);
	}

	@Override
	public String toString() {
		return (texture != null ? "blit " + texture + " " + width + "x" + height : "text \"" + text + "\"") + " at (" + x + ", " + y + ")";
	}
}
