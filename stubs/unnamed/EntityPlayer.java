// Stand-in for the host game's EntityPlayer class: one stack in hand, the item in use, and the
// experience level with the points gathered towards the next one.
package unnamed;

public class EntityPlayer extends Entity {

	public final PlayerCapabilities capabilities = new PlayerCapabilities();
	public int experienceLevel;
	public int experience;
	public ItemStack currentItem;
	public ItemStack itemInUse;
	public int itemInUseCount;
	public int breakStats;

	public EntityPlayer(World world) {
		super(world);
	}

	public ItemStack getCurrentEquippedItem() {
		return currentItem;
	}

	public void destroyCurrentItem(ItemStack stack) {
		currentItem = null;
	}

	public void setItemInUse(ItemStack stack, int count) {
		itemInUse = stack;
		itemInUseCount = count;
	}

	public void addExperienceLevel(int levels) {
		experienceLevel += levels;
		if (experienceLevel < 0) {
			experienceLevel = 0;
			experience = 0;
		}
	}

	public void addExperience(int points) {
		experience += points;
		while (experience >= xpBarCap()) {
			experience -= xpBarCap();
			experienceLevel++;
		}
	}

	// Points from this level to the next.
	private int xpBarCap() {
		if (experienceLevel >= 30) {
			return 62 + 7 * (experienceLevel - 30);
		}
		if (experienceLevel >= 15) {
			return 17 + 3 * (experienceLevel - 15);
		}
		return 17;
	}

	public void addBreakStats() {
		breakStats++;
	}
}
