// Stand-in for the host game's Block class: a block keeps its id in blocksList.
package unnamed;

public class Block {

	public static final Block[] blocksList = new Block[4096];
	public static final Block stone = new Block(1, "stone");
	public static final Block glass = new Block(20, "glass");
	public static final Block enchantmentTable = new Block(116, "enchantmentTable");

	public final int blockID;
	private final String unlocalizedName;

	public Block(int id, String name) {
		blockID = id;
		unlocalizedName = name;
		blocksList[id] = this;
	}

	public String getUnlocalizedName() {
		return unlocalizedName;
	}
}
