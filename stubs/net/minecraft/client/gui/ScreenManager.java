// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		// A second registration for the same type replaces the first here; the game throws.
		FACTORIES.put(type, factory);
	}

	/** The screen registered for the container's type, made for that container. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Screen create(Container container, PlayerInventory inv, ITextComponent title) {
		IScreenFactory factory = FACTORIES.get(container.func_216957_a());
		if (factory == null)
			throw new IllegalStateException("No screen for " + container.func_216957_a().getRegistryName());
		return factory.create(container, inv, title);
	}

	public interface IScreenFactory<T extends Container, U extends Screen> {
		U create(T container, PlayerInventory inv, ITextComponent title);
	}
}
