// Stand-in for the host game's Entity class: something that lives in a world.
package unnamed;

public class Entity {

	public World worldObj;

	public Entity(World world) {
		worldObj = world;
	}
}
