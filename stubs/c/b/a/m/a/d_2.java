// Stands in for libGDX's AndroidApplicationConfiguration (as c.b.a.m.a.d_2):
// a = useWakelock, b = resolutionStrategy (null: fill the parent), c = useImmersiveMode.
package c.b.a.m.a;

public class d_2 {
    /** useWakelock */
    public boolean a;
    /** resolutionStrategy */
    public c.b.a.m.a.x.d_2 b;
    /** useImmersiveMode */
    public boolean c;
}
