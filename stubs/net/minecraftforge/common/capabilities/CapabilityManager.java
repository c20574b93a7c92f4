// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	private final Map<String, Capability<?>> providers = new HashMap<>();
	private final Map<String, Field> injections = new HashMap<>();

	/** The loader's part: remembers each @CapabilityInject field that the scan found. */
	public void injectCapabilities(ModFileScanData scan) throws ReflectiveOperationException {
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			if (!data.getAnnotationType().getClassName().equals(CapabilityInject.class.getName()) || data.getMemberName() == null)
				continue;
			String type = ((org.objectweb.asm.Type) data.getAnnotationData().get("value")).getClassName();
			// Keeps one field per type, the last found, and fields only; Forge sets every
			// annotated field and calls annotated methods too.
			injections.put(type, Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName()));
		}
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		if (providers.containsKey(type.getName()))
			throw new IllegalArgumentException("Can't register a capability twice: " + type.getName());
		Capability<T> cap = new Capability<>(type.getName(), storage, factory);
		providers.put(type.getName(), cap);
		Field field = injections.get(type.getName());
		if (field != null)
			StaticFields.set(field, cap);
	}
}
