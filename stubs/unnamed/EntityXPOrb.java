// Stand-in for the host game's EntityXPOrb class: an orb worth some experience.
package unnamed;

public class EntityXPOrb extends Entity {

	public final int xpValue;

	public EntityXPOrb(World world, double x, double y, double z, int value) {
		super(world);
		xpValue = value;
	}

	// The largest power of two not above the experience left, so the orbs add up to it exactly.
	public static int getXPSplit(int experience) {
		return Integer.highestOneBit(experience);
	}
}
