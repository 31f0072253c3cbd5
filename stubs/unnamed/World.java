// Stand-in for the host game's World class: block ids by position, and lists of what was spawned
// and played.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World {

	public final Random rand = new Random();
	public boolean isRemote;
	public final List<Entity> loadedEntityList = new ArrayList<>();
	public final List<String> soundsPlayed = new ArrayList<>();
	private final Map<String, Integer> blocks = new HashMap<>();

	public int getBlockId(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, 0);
	}

	public void setBlock(int x, int y, int z, int id) {
		blocks.put(x + "," + y + "," + z, id);
	}

	public boolean spawnEntityInWorld(Entity entity) {
		return loadedEntityList.add(entity);
	}

	public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
		soundsPlayed.add(name);
	}
}
