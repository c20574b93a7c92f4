/*
 * Runs one scripted session and prints what it sees. It starts a host in a game directory, joins a
 * player named Dev, and prints that player's race variables twice: once from the server player and
 * once from the player held by host.client. The player then uses the race-select item, the open
 * screen is printed, and ">>" and then "Select" are clicked. Last, the player is made an Elf
 * directly, given Mana and the earth staff, and the script prints the staff's effects and the HUD.
 */
package mc.sayda.creraces.example;

import com.google.common.collect.ImmutableMap;

import java.nio.file.Paths;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.EarthStaffItem;
import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.procedures.MakeElfProcedure;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import standin.Host;

/** Starts the stand-in host in a game directory (run/ unless given another), loads the mod and joins a player. */
public class Start {
	public static void main(String[] args) throws Exception {
		// args[0], when given, replaces the default directory run, and any further arguments are
		// ignored.
		Host host = Host.start(Paths.get(args.length > 0 ? args[0] : "run"));
		System.out.println("Config: " + CreracesModVariables.config);
		ServerPlayerEntity player = host.join("Dev");
		print("server", player);
		// The two print calls read separate capability objects, so comparing them shows whether
		// the server's values reached the client copy.
		print("client", host.client.field_71439_g);
		player.field_71071_by.func_70441_a(new ItemStack(RaceSelectItem.block));
		host.use(player);
		System.out.println("Screen " + host.client.field_71462_r.getClass().getSimpleName() + ":");
		host.renderScreen().forEach(drawn -> System.out.println("  " + drawn));
		host.clickButton(">>");
		// The class is printed again because a button press can replace the open screen, and
		// Select then acts on whichever screen is open.
		System.out.println("After >>: " + host.client.field_71462_r.getClass().getSimpleName());
		host.clickButton("Select");
		print("server", player);
		print("client", host.client.field_71439_g);
		// Chosen again as an Elf, with 150 Mana, the player uses the earth staff: with 150 Mana uses the earth staff: 100 Mana for Resistance.
		MakeElfProcedure.executeProcedure(ImmutableMap.of("entity", player));
		// ifPresent leaves Mana unchanged if the player carries no capability.
		player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> vars.Mana = 150);
		player.field_71071_by.func_70441_a(new ItemStack(EarthStaffItem.block));
		host.use(player);
		print("client", host.client.field_71439_g);
		for (EffectInstance effect : player.func_70651_bq())
			System.out.println("effect " + effect.func_188419_a() + " amplifier " + effect.func_76458_c() + ", " + effect.func_76459_b() + " ticks");
		System.out.println("HUD: " + host.renderHud());
	}

	private static void print(String side, PlayerEntity player) {
		CreracesModVariables.PlayerVariables vars = player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(null);
		System.out.println(side + ": IsRace " + vars.IsRace + ", HasChoosenRace " + vars.HasChoosenRace + ", Mana " + vars.Mana);
	}
}
