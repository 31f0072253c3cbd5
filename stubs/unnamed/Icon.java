// Stand-in for the host game's Icon class: a registered texture, known by its name.
package unnamed;

public class Icon {

	private final String name;

	public Icon(String name) {
		this.name = name;
	}

	public String getIconName() {
		return name;
	}
}
