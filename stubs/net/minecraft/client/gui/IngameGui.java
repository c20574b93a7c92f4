// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.client.gui;

/** The HUD; the mod only calls the blit it inherits. */
public class IngameGui extends AbstractGui {
}
