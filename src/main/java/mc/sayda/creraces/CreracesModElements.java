/*
 * Gathers the mod's parts. At construction it scans the mod file's annotations for classes tagged
 * ModElement.Tag whose direct superclass is ModElement, and builds each one through a constructor
 * that takes this object. It then sorts them by sortid and calls initElements on each. Elements
 * add their items and container types to the shared public lists while they are constructed, and
 * addNetworkMessage hands out consecutive ids on the mod's channel.
 */
package mc.sayda.creraces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class CreracesModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<ContainerType<?>> containers = new ArrayList<>();
	/**
	 * Next message id, starting at 0 and rising by one per registration, so both sides must
	 * register messages in the same order.
	 */
	private int messageID = 0;

	public CreracesModElements() {
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("creraces").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses pass, so a tagged class that extends another
					// element's subclass is skipped.
					if (clazz.getSuperclass() == CreracesModElements.ModElement.class)
						elements.add((CreracesModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// A failure ends the scan at that point, and the elements built before it are still
			// sorted and initialised.
			e.printStackTrace();
		}
		// Element constructors run in scan order, so their message ids follow that order.
		// initElements then runs in sortid order, for example the dwarf selector (3) before the
		// elementalist selector (6).
		Collections.sort(elements);
		elements.forEach(CreracesModElements.ModElement::initElements);
	}

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		CreracesMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public abstract static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final CreracesModElements elements;
		protected final int sortid;

		public ModElement(CreracesModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// The result is negative when this element sorts first; for example, 3 - 6 = -3.
			return this.sortid - other.sortid;
		}
	}
}
