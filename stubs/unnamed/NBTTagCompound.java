// Stand-in for the host game's NBTTagCompound class: named values, a missing one read as 0 or false.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, Object> values = new HashMap<>();

	public short getShort(String name) {
		return (Short) values.getOrDefault(name, (short) 0);
	}

	public void setShort(String name, short value) {
		values.put(name, value);
	}

	public boolean getBoolean(String name) {
		return (Boolean) values.getOrDefault(name, false);
	}

	public void setBoolean(String name, boolean value) {
		values.put(name, value);
	}

	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.values.putAll(values);
		return copy;
	}
}
