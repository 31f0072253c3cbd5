// Stand-in for the host game's Item class: an item registers itself in itemsList by its id, and the
// methods below are the ones the host calls on any item, with plain defaults.
package unnamed;

import java.util.List;

public class Item {

	public static final Item[] itemsList = new Item[32000];
	public static final Item emerald = new Item(388).setUnlocalizedName("emerald");

	public final int itemID;
	private String unlocalizedName;

	public Item(int id) {
		itemID = id;
		itemsList[id] = this;
	}

	public Item setUnlocalizedName(String name) {
		unlocalizedName = name;
		return this;
	}

	public String getUnlocalizedName() {
		return unlocalizedName;
	}

	// The tab, repair, stack size and damage bar only matter to the host's inventory screens, which
	// are not played here.
	public Item setCreativeTab(CreativeTabs tab) {
		return this;
	}

	public Item setNoRepair() {
		return this;
	}

	public Item setMaxStackSize(int size) {
		return this;
	}

	public Item setMaxDamage(int damage) {
		return this;
	}

	public void getSubItems(int id, CreativeTabs tab, List subItems) {
	}

	public boolean hasEffect(ItemStack stack) {
		return false;
	}

	public float getStrVsBlock(ItemStack stack, Block block) {
		return 1.0F;
	}

	public int getMaxItemUseDuration(ItemStack stack) {
		return 0;
	}

	public void onPlayerStoppedUsing(ItemStack stack, World world, EntityPlayer player, int ticksInUse) {
	}

	public EnumAction getItemUseAction(ItemStack stack) {
		return null;
	}

	public void registerIcons(IconRegister register) {
	}

	public Icon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
		return getIconFromDamage(stack.getItemDamage());
	}

	public Icon getIconFromDamage(int damage) {
		return null;
	}

	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
	}

	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
		return stack;
	}

	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) {
		return false;
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		return false;
	}
}
