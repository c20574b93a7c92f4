// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.util;

public class ActionResult<T> {
	private final ActionResultType type;

	public ActionResult(ActionResultType type) {
		this.type = type;
	}

	public ActionResultType func_188397_a() {
		return type;
	}
}
