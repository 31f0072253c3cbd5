// Stand-in for the host game's PlayerCapabilities class.
package unnamed;

public class PlayerCapabilities {

	public boolean isCreativeMode;
}
