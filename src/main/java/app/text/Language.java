/*
 * A language entry with a code, display name, script, and a property map created empty; toString
 * gives the code.
 */
package app.text;

import c.b.a.t.b_2;

public class Language {
	public String code, name;
	public b_2<String, String> properties;
	public Script script;
	public float scale;
	
	public Language(String code, String name, Script script) {
		this.code = code;
		this.name = name;
		this.script = script;
		properties = new b_2<>();
	}
	
	@Override
	public String toString() {
		return code;
	}
}
