// Stand-in for the mod loader's Event class.
package net.minecraftforge.event;

public class Event {

	public enum Result {
		DENY, DEFAULT, ALLOW
	}
}
