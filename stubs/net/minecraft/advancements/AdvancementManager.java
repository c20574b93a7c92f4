// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

/** The advancements of the data packs: data/<namespace>/advancements/<path>.json under a root. */
public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public AdvancementManager(Path dataRoot) throws IOException {
		Path data = dataRoot.resolve("data");
		if (!Files.isDirectory(data))
			return;
		List<Path> files = new ArrayList<>();
		try (Stream<Path> walk = Files.walk(data)) {
			walk.filter(p -> p.toString().endsWith(".json")).forEach(files::add);
		}
		for (Path file : files) {
			Path rel = data.relativize(file);
			if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("advancements"))
				continue;
			String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
			ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5));
			try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				// Keeps only criteria names; the game also reads parent, display, rewards and
				// requirement groups.
				advancements.put(id, new Advancement(id, new ArrayList<>(json.getAsJsonObject("criteria").keySet())));
			}
		}
	}

	public Advancement func_192778_a(ResourceLocation id) {
		return advancements.get(id);
	}
}
