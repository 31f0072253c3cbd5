// Stand-in for the host game's ItemStack class: a count of an item or a block, with a damage value
// and a tag compound.
package unnamed;

public class ItemStack {

	public final Object type; // The Item or Block this stack is made of.
	public int stackSize;
	private int itemDamage;
	private NBTTagCompound tag;

	public ItemStack(Item item, int size, int damage) {
		this((Object) item, size, damage);
	}

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Block block) {
		this(block, 1, 0);
	}

	private ItemStack(Object type, int size, int damage) {
		this.type = type;
		stackSize = size;
		itemDamage = damage;
	}

	public Item getItem() {
		return type instanceof Item ? (Item) type : null;
	}

	public String getDisplayName() {
		return type instanceof Item ? ((Item) type).getUnlocalizedName() : ((Block) type).getUnlocalizedName();
	}

	public int getItemDamage() {
		return itemDamage;
	}

	public void setItemDamage(int damage) {
		itemDamage = damage;
	}

	public NBTTagCompound getTagCompound() {
		return tag;
	}

	public void setTagCompound(NBTTagCompound tag) {
		this.tag = tag;
	}

	// The copy gets its own tag compound with the same values.
	public ItemStack copy() {
		ItemStack copy = new ItemStack(type, stackSize, itemDamage);
		if (tag != null) {
			copy.tag = tag.copy();
		}
		return copy;
	}
}
