package mc.sayda.creraces;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import net.minecraft.command.Commands;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import standin.Host;

/** The game, started once for all tests in a new game directory, as the host loads the mod. */
final class TestGame {
	/** What the mod logged, from the game's start on. */
	static final List<String> LOG = new ArrayList<>();
	/**
	 * Kept for the whole run, because the game starts once and every test shares it.
	 */
	private static Host host;
	/**
	 * Counts joins so each player gets its own name: Player1, Player2 and so on.
	 */
	private static int players;

	private TestGame() {
	}

	/**
	 * Synchronized so the game starts only once, even when tests call this at the same time.
	 */
	static synchronized Host host() {
		try {
			if (host == null) {
				// Attached to the root logger before the game starts, so messages from the start
				// on are captured.
				Appender capture = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
					@Override
					public void append(LogEvent event) {
						LOG.add(event.getMessage().getFormattedMessage());
					}
				};
				capture.start();
				LoggerContext.getContext(false).getRootLogger().addAppender(capture);
				host = Host.start(Files.createTempDirectory("creraces-game"));
			}
		} catch (Exception e) {
			// Wrapped so callers need not declare the checked exceptions of starting the game.
			throw new RuntimeException(e);
		}
		return host;
	}

	/** A new player, the one the client plays now. */
	static ServerPlayerEntity join() {
		return host().join("Player" + (++players));
	}

	static CreracesModVariables.PlayerVariables vars(PlayerEntity player) {
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	static CreracesModVariables.PlayerVariables clientVars() {
		return vars(host().client.field_71439_g);
	}

	/** The commands run by this player, in order. */
	static List<String> commands(PlayerEntity player) {
		List<String> found = new ArrayList<>();
		// Matched by identity: a respawned player is a new object, so its commands are kept apart
		// from those of the player it replaced.
		for (Commands.Executed executed : host().server.func_195571_aL().executed)
			if (executed.source.func_197022_f() == player)
				found.add(executed.command);
		return found;
	}

	/** Sets a race's "allowed" in the config file; null sets it for every race. */
	static void allow(String race, boolean allowed) throws IOException {
		JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(CreracesModVariables.config.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
		// The race is matched exactly, so it must be in the file's lower case. Every top-level
		// value must be an object, or this throws. The file is written back as compact JSON.
		for (String key : json.keySet())
			if (json.get(key).getAsJsonObject().has("allowed") && (race == null || key.equals(race)))
				json.get(key).getAsJsonObject().addProperty("allowed", allowed);
		Files.write(CreracesModVariables.config.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
	}
}
