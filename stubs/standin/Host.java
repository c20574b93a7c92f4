// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: the driver that plays the
// loader's, the server's and the client's parts in one process.
package standin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.StaticFields;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class Host {
	private static Host instance;
	public final String modId;
	public final Path modRoot;
	public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
	public final MinecraftServer server;
	public final Minecraft client = Minecraft.func_71410_x();

	/** Starts the game once in this process, in that game directory, and loads the mod found beside the host. */
	public static synchronized Host start(Path gameDir) throws Exception {
		if (instance != null)
			throw new IllegalStateException("The game is started once in a process");
		instance = new Host(gameDir);
		return instance;
	}

	private Host(Path gameDir) throws Exception {
		Configurator.setRootLevel(Level.INFO);
		FMLPaths.loadAbsolutePaths(gameDir);
		Files.createDirectories(gameDir.resolve("config"));
		URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
		if (modsToml == null)
			throw new IllegalStateException("No mod found: META-INF/mods.toml is missing");
		modRoot = Paths.get(modsToml.toURI()).getParent().getParent();
		// Only the first modId in mods.toml is loaded here, whereas Forge loads every mod the file
		// declares.
		Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
				.matcher(new String(Files.readAllBytes(Paths.get(modsToml.toURI())), StandardCharsets.UTF_8));
		if (!id.find())
			throw new IllegalStateException("mods.toml names no modId");
		modId = id.group(1);
		ModFileScanData scan = scan(modRoot);
		ModList.get().addModFile(modId, new ModFileInfo(new ModFile(scan)));
		CapabilityManager.INSTANCE.injectCapabilities(scan);
		ModLoadingContext.get().setActiveNamespace(modId);
		boolean found = false;
		for (ModFileScanData.AnnotationData data : annotated(scan, Mod.class))
			if (modId.equals(data.getAnnotationData().get("value"))) {
				classOf(data).getConstructor().newInstance();
				found = true;
			}
		if (!found)
			throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
		for (ModFileScanData.AnnotationData data : annotated(scan, Mod.EventBusSubscriber.class))
			("MOD".equals(data.getAnnotationData().get("bus")) ? modBus : MinecraftForge.EVENT_BUS).register(classOf(data));
		// Only these two registries get a Register event here, items first; Forge posts one for
		// every registry, starting with blocks.
		Map<Class<?>, IForgeRegistry<?>> registries = new LinkedHashMap<>();
		registries.put(Item.class, ForgeRegistries.ITEMS);
		registries.put(ContainerType.class, ForgeRegistries.CONTAINERS);
		for (Map.Entry<Class<?>, IForgeRegistry<?>> registry : registries.entrySet())
			modBus.post(newRegisterEvent(registry.getKey(), registry.getValue()));
		for (ModFileScanData.AnnotationData data : annotated(scan, ObjectHolder.class)) {
			// A holder on a class is skipped here, whereas Forge uses it to fill that class's
			// public static final fields by their names.
			if (data.getMemberName() == null)
				continue;
			Field field = classOf(data).getDeclaredField(data.getMemberName());
			ResourceLocation name = new ResourceLocation((String) data.getAnnotationData().get("value"));
			for (IForgeRegistry<?> registry : registries.values()) {
				Object value = registry.getValue(name);
				if (value != null && field.getType().isInstance(value))
					StaticFields.set(field, value);
			}
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		server = new MinecraftServer(new AdvancementManager(modRoot));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static RegistryEvent.Register<?> newRegisterEvent(Class<?> type, IForgeRegistry<?> registry) {
		return new RegistryEvent.Register(type, registry);
	}

	private static List<ModFileScanData.AnnotationData> annotated(ModFileScanData scan, Class<?> annotation) {
		List<ModFileScanData.AnnotationData> found = new ArrayList<>();
		for (ModFileScanData.AnnotationData data : scan.getAnnotations())
			if (data.getAnnotationType().equals(Type.getType(annotation)))
				found.add(data);
		return found;
	}

	private static Class<?> classOf(ModFileScanData.AnnotationData data) throws ClassNotFoundException {
		return Class.forName(data.getClassType().getClassName(), true, Host.class.getClassLoader());
	}

	/** The loader's scan: every annotation on the classes and fields under the mod's root. */
	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scan = new ModFileScanData();
		List<Path> classes = new ArrayList<>();
		try (Stream<Path> walk = Files.walk(root)) {
			walk.filter(p -> p.toString().endsWith(".class")).forEach(classes::add);
		}
		for (Path file : classes) {
			// Annotations on methods are not collected here, unlike Forge's scan, which records
			// them too.
			new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
				private Type clazz;

				@Override
				public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
					clazz = Type.getObjectType(name);
				}

				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					return collect(scan, Type.getType(descriptor), clazz, null);
				}

				@Override
				public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
					return new FieldVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
							return collect(scan, Type.getType(annotation), clazz, name);
						}
					};
				}
			}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		}
		return scan;
	}

	private static AnnotationVisitor collect(ModFileScanData scan, Type annotation, Type clazz, String member) {
		Map<String, Object> values = new HashMap<>();
		// Array values are not recorded here, so a subscriber's Dist list never reaches the scan
		// data.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}

			@Override
			public void visitEnum(String name, String descriptor, String value) {
				// Enum values are kept as the bare constant name here, which the bus check in the
				// constructor compares with "MOD"; Forge's scan keeps an EnumHolder instead.
				values.put(name, value);
			}

			@Override
			public void visitEnd() {
				scan.getAnnotations().add(new ModFileScanData.AnnotationData(annotation, clazz, member, values));
			}
		};
	}

	/** A player joins at the overworld's spawn: the server's player object, then the client's own copy. */
	public ServerPlayerEntity join(String name) {
		// Only one player can be on the client here: joining drops the player the client played
		// before, whereas a real server keeps several connected.
		if (client.connection != null) {
			server.players.remove(client.connection.getServerHandler().field_147369_b);
			client.connection.func_150718_a();
		}
		NetworkManager connection = new NetworkManager();
		ServerPlayerEntity player = new ServerPlayerEntity(server, server.func_241755_D_(), name);
		placeAtSpawn(player);
		player.field_71135_a = new ServerPlayNetHandler(connection, player);
		server.players.add(player);
		client.connection = connection;
		client.field_71441_e = new ClientWorld(World.field_234918_g_);
		client.field_71439_g = new ClientPlayerEntity(client.field_71441_e, name);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** One server tick of every player. */
	public void tick() {
		// Only players tick here, unlike the game's server, which also ticks its worlds and their
		// other entities.
		for (ServerPlayerEntity player : new ArrayList<>(server.players))
			player.func_70071_h_();
	}

	/** The player uses the held item in the air, on the server's side (commands run only there). */
	public ActionResult<ItemStack> use(ServerPlayerEntity player) {
		return player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
	}

	/** The player uses the held item on the block at pos, on the server's side. */
	public ActionResultType useOn(ServerPlayerEntity player, BlockPos pos) {
		return player.func_184614_ca().func_77973_b().func_195939_a(new ItemUseContext(player, pos));
	}

	/** The player dies and respawns at the spawn as a new player object, on both sides. */
	public ServerPlayerEntity respawn(ServerPlayerEntity old) {
		String name = old.func_145748_c_().getString();
		ServerPlayerEntity player = new ServerPlayerEntity(server, server.func_241755_D_(), name);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		placeAtSpawn(player);
		player.field_71135_a = old.field_71135_a;
		player.field_71135_a.field_147369_b = player;
		server.players.set(server.players.indexOf(old), player);
		if (client.connection == player.field_71135_a.field_147371_a)
			client.field_71439_g = new ClientPlayerEntity(client.field_71441_e, name);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		return player;
	}

	/** One frame of the client's HUD: a Post event for every element, in order; returns what was drawn. */
	public List<Drawing> renderHud() {
		Drawing.DRAWN.clear();
		MatrixStack stack = new MatrixStack();
		// Only Post events fire here, one per element in the enum's order; Forge's HUD also fires
		// a Pre event before each element.
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(stack, client.func_228018_at_(), type));
		return new ArrayList<>(Drawing.DRAWN);
	}

	private static void placeAtSpawn(ServerPlayerEntity player) {
		BlockPos spawn = ((ServerWorld) player.field_70170_p).func_241135_u_();
		player.func_70107_b(spawn.func_177958_n() + 0.5, spawn.func_177956_o(), spawn.func_177952_p() + 0.5);
	}

	/** The client draws its current screen; returns what was drawn. */
	public List<Drawing> renderScreen() {
		Drawing.DRAWN.clear();
		if (client.field_71462_r != null)
			client.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
		return new ArrayList<>(Drawing.DRAWN);
	}

	/** The client presses a key on its current screen. */
	public boolean key(int key) {
		return client.field_71462_r != null && client.field_71462_r.func_231046_a_(key, 0, 0);
	}

	/** The client clicks at a point of its current screen: the button there is pressed, whether it is drawn or not. */
	public boolean click(double x, double y) {
		return client.field_71462_r != null && client.field_71462_r.func_231044_a_(x, y, 0);
	}

	/** The client clicks the centre of the button drawn with that label; false if none is drawn. */
	public boolean clickButton(String label) {
		for (Drawing drawn : renderScreen())
			if (label.equals(drawn.text) && drawn.width > 0)
				return click(drawn.x + drawn.width / 2.0, drawn.y + drawn.height / 2.0);
		return false;
	}

	/** The client's part of NetworkHooks.openGui: the container from its type's factory and the extra data, the screen from ScreenManager. */
	public static void openScreen(ServerPlayerEntity player, PacketBuffer data) {
		Minecraft client = Minecraft.func_71410_x();
		if (!plays(player))
			return;
		ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(data.func_218666_n()));
		int windowId = data.readInt();
		StringTextComponent title = new StringTextComponent(data.func_218666_n());
		Container container = type.create(windowId, client.field_71439_g.field_71071_by, data);
		client.field_71439_g.field_71070_bA = container;
		client.func_147108_a(ScreenManager.create(container, client.field_71439_g.field_71071_by, title));
	}

	/** A player closes the open screen: from either side, the server's container and the client's screen close. */
	public static void closeScreen(PlayerEntity player) {
		Minecraft client = Minecraft.func_71410_x();
		PlayerEntity onServer = player instanceof ServerPlayerEntity || client.connection == null ? player
				: client.connection.getServerHandler().field_147369_b;
		onServer.field_71070_bA = onServer.field_71069_bz;
		if (onServer instanceof ServerPlayerEntity && plays((ServerPlayerEntity) onServer)) {
			client.field_71439_g.field_71070_bA = client.field_71439_g.field_71069_bz;
			client.func_147108_a(null);
		}
	}

	/** Whether the client plays this server player. */
	private static boolean plays(ServerPlayerEntity player) {
		return player.field_71135_a != null && Minecraft.func_71410_x().connection == player.field_71135_a.field_147371_a;
	}
}
