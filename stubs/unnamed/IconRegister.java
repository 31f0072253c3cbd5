// Stand-in for the host game's IconRegister: "domain:name" is the texture
// /mods/domain/textures/items/name.png on the class path.
package unnamed;

public class IconRegister {

	public Icon registerIcon(String name) {
		String[] parts = name.split(":");
		String path = "/mods/" + parts[0] + "/textures/items/" + parts[1] + ".png";
		if (IconRegister.class.getResource(path) == null) {
			throw new IllegalStateException("Missing texture " + path);
		}
		return new Icon(name);
	}
}
