// Stand-in for the mod loader's Property: one setting read from a Configuration.
package net.minecraftforge.common;

public class Property {

	private final String value;

	public Property(String value) {
		this.value = value;
	}

	public int getInt() {
		return Integer.parseInt(value.trim());
	}
}
