package mc.sayda.creraces.example;

import java.nio.file.Paths;

import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import standin.Host;

/** Starts the stand-in host in a game directory (run/ unless given another), loads the mod and joins a player. */
public class Start {
	public static void main(String[] args) throws Exception {
		Host host = Host.start(Paths.get(args.length > 0 ? args[0] : "run"));
		System.out.println("Config: " + CreracesModVariables.config);
		ServerPlayerEntity player = host.join("Dev");
		print("server", player);
		print("client", host.client.field_71439_g);
		player.field_71071_by.func_70441_a(new ItemStack(RaceSelectItem.block));
		host.useItem(player);
		System.out.println("Screen " + host.client.field_71462_r.getClass().getSimpleName() + ":");
		host.renderScreen().forEach(drawn -> System.out.println("  " + drawn));
		host.clickButton(">>");
		System.out.println("After >>: " + host.client.field_71462_r.getClass().getSimpleName());
		host.clickButton("Select");
		print("server", player);
		print("client", host.client.field_71439_g);
	}

	private static void print(String side, PlayerEntity player) {
		CreracesModVariables.PlayerVariables vars = player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(null);
		System.out.println(side + ": IsRace " + vars.IsRace + ", HasChoosenRace " + vars.HasChoosenRace + ", Mana " + vars.Mana);
	}
}
