// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.command;

import net.minecraft.entity.Entity;

/**
 * Unlike the game's source, this one carries no position, world, rotation or server.
 */
public class CommandSource {
	private final Entity entity;
	private final String name;
	private final int permissionLevel;
	private final boolean feedbackDisabled;

	public CommandSource(Entity entity, String name, int permissionLevel, boolean feedbackDisabled) {
		this.entity = entity;
		this.name = name;
		this.permissionLevel = permissionLevel;
		this.feedbackDisabled = feedbackDisabled;
	}

	public CommandSource func_197031_a() {
		return new CommandSource(entity, name, permissionLevel, true);
	}

	public CommandSource func_197033_a(int level) {
		return new CommandSource(entity, name, level, feedbackDisabled);
	}

	public Entity func_197022_f() {
		return entity;
	}

	public String func_197037_c() {
		return name;
	}
}
