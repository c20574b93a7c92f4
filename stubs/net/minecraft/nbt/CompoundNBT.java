// Stand-in of the host (Minecraft 1.16.5 with Forge 36), not the game: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Doubles, booleans (as bytes) and nested compounds, by name. */
public class CompoundNBT implements INBT {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	public double func_74769_h(String key) {
		Object value = tags.get(key);
		// Only a stored double is read here, while the game converts any number tag.
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		Object value = tags.get(key);
		return value instanceof Byte && (Byte) value != 0;
	}

	public INBT func_218657_a(String key, INBT value) {
		tags.put(key, value);
		// This returns the new value, while the game returns the replaced one, or null.
		return value;
	}

	public INBT func_74781_a(String key) {
		Object value = tags.get(key);
		return value instanceof INBT ? (INBT) value : null;
	}

	public void write(DataOutput out) throws IOException {
		out.writeInt(tags.size());
		for (Map.Entry<String, Object> tag : tags.entrySet()) {
			out.writeUTF(tag.getKey());
			Object value = tag.getValue();
			if (value instanceof Double) {
				out.writeByte(6);
				out.writeDouble((Double) value);
			} else if (value instanceof Byte) {
				out.writeByte(1);
				out.writeByte((Byte) value);
			} else {
				out.writeByte(10);
				((CompoundNBT) value).write(out);
			}
		}
	}

	public static CompoundNBT read(DataInput in) throws IOException {
		CompoundNBT nbt = new CompoundNBT();
		for (int n = in.readInt(); n > 0; n--) {
			String key = in.readUTF();
			byte type = in.readByte();
			nbt.tags.put(key, type == 6 ? (Object) in.readDouble() : type == 1 ? (Object) in.readByte() : read(in));
		}
		return nbt;
	}
}
