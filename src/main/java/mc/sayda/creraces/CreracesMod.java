/*
 * Is the mod's entry point. The constructor builds the element list, then registers itself and a
 * variables object on the mod event bus, and the variables object also on the Forge event bus.
 * Registry events later hand over the items and container types that the elements collected, and
 * client setup is passed on to each element.
 */
package mc.sayda.creraces;

import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("creraces")
public class CreracesMod {
	public static final Logger LOGGER = LogManager.getLogger(CreracesMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel accepts a peer only when its protocol string equals "1", and this check applies
	 * on both the client and the server side.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("creraces", "creraces"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public CreracesModElements elements;

	public CreracesMod() {
		elements = new CreracesModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// This runs after the elements are built, so the sync message gets the id after every
		// button message those elements registered.
		CreracesModVariables variables = new CreracesModVariables(elements);
		FMLJavaModLoadingContext.get().getModEventBus().register(variables);
		MinecraftForge.EVENT_BUS.register(variables);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called only here, so items are created when the registry event fires
		// and not before.
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerContainers(RegistryEvent.Register<ContainerType<?>> event) {
		event.getRegistry().registerAll(elements.containers.toArray(new ContainerType<?>[0]));
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}
}
