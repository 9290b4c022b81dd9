package app.text;

/**
 * Keeps only the text direction; the name and code arguments are discarded.
 */
public class Script {
	public Direction direction;
	
	public Script(String name, String code, Direction direction) {
		this.direction = direction;
	}
}
