// Stand-in for libGDX's Json under its obfuscated name c.b.a.t.m (d = fromJson); extends the real
// com.badlogic.gdx.utils.Json, which does the work.
package c.b.a.t;

import com.badlogic.gdx.utils.Json;

public class m extends Json {
}
