// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Messages cross between the sides only as bytes: each is encoded into a buffer and decoded anew
 * on the other side before its handler runs.
 */
public class SimpleChannel {
	private static class Codec<MSG> {
		final int index;
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

		Codec(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
				BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
			this.index = index;
			this.encoder = encoder;
			this.decoder = decoder;
			this.consumer = consumer;
		}
	}

	private final ResourceLocation name;
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
			Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Channel " + name + " has a message at index " + index + " already");
		Codec<MSG> codec = new Codec<>(index, encoder, decoder, messageConsumer);
		byIndex.put(index, codec);
		byType.put(messageType, codec);
	}

	public <MSG> void sendToServer(MSG message) {
		NetworkManager connection = Minecraft.func_71410_x().connection;
		if (connection == null || !connection.func_150724_d())
			throw new IllegalStateException("The client is not connected");
		deliver(message, NetworkDirection.PLAY_TO_SERVER, connection.getServerHandler().field_147369_b);
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		for (ServerPlayerEntity player : target.players) {
			// Only a connected player whom this client plays receives the message here; Forge
			// sends it to every player in the target, while here the others get nothing.
			if (Minecraft.func_71410_x().connection == player.field_71135_a.field_147371_a
					&& player.field_71135_a.field_147371_a.func_150724_d())
				deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
		}
	}

	@SuppressWarnings("unchecked")
	private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayerEntity sender) {
		Codec<MSG> codec = (Codec<MSG>) byType.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Channel " + name + " has no message " + message.getClass().getName());
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		buffer.writeInt(codec.index);
		codec.encoder.accept(message, buffer);
		Codec<Object> receiver = (Codec<Object>) byIndex.get(buffer.readInt());
		Object received = receiver.decoder.apply(buffer);
		if (buffer.readableBytes() != 0)
			throw new IllegalStateException("Message " + message.getClass().getName() + " left bytes unread");
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		// The handler runs at once on the calling thread, before send or sendToServer returns,
		// whereas Forge runs it later on the receiving side's network thread.
		receiver.consumer.accept(received, () -> context);
	}
}
