// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Runs no command: records each with its source; "say" is printed as chat. */
public class Commands {
	public static class Executed {
		public final CommandSource source;
		public final String command;

		Executed(CommandSource source, String command) {
			this.source = source;
			this.command = command;
		}
	}

	private final MinecraftServer server;
	public final List<Executed> executed = new ArrayList<>();

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	public int func_197059_a(CommandSource source, String command) {
		if (command.startsWith("/"))
			command = command.substring(1);
		executed.add(new Executed(source, command));
		if (command.startsWith("say ")) {
			String line = "[" + source.func_197037_c() + "] " + command.substring(4);
			server.chat.add(line);
			System.out.println(line);
			return 1;
		}
		return 0;
	}
}
