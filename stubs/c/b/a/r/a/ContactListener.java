// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.ContactListener under its obfuscated package:
// the world calls it during step (and when a body is deactivated or destroyed) as contacts begin and end.
package c.b.a.r.a;

import com.badlogic.gdx.physics.box2d.Contact;

public interface ContactListener {
	void beginContact (Contact contact);

	void endContact (Contact contact);
}
