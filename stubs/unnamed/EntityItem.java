// Stand-in for the host game's EntityItem class: a stack lying in the world.
package unnamed;

public class EntityItem extends Entity {

	public final ItemStack item;

	public EntityItem(World world, double x, double y, double z, ItemStack item) {
		super(world);
		this.item = item;
	}
}
