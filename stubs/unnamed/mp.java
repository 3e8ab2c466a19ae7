// Stand-in for the game (host; no registry serves it): an entity. Yaw 0 faces +z, yaw 90
// faces -x, pitch above 0 looks down.
package unnamed;

public class mp
{
	private static int nextId;
	public int k = nextId++;
	public aab q;
	public double r, s, t, u, v, w;
	public float A, B, C, D;
	public Box E;
	public boolean G;
	public float N;
	public float O = 0.6F;
	public float P = 1.8F;
	
	public mp(aab world)
	{
		q = world;
		b(0.0D, 0.0D, 0.0D);
	}
	
	public double e(mp other)
	{
		return e(other.u, other.v, other.w);
	}
	
	public double e(double x, double y, double z)
	{
		return (u - x) * (u - x) + (v - y) * (v - y) + (w - z) * (w - z);
	}
	
	public void b(double x, double y, double z)
	{
		r = u = x;
		s = v = y;
		t = w = z;
		E = new Box(x - O / 2, y - N, z - O / 2, x + O / 2, y - N + P, z + O / 2);
	}
	
	public void b(double x, double y, double z, float yaw, float pitch)
	{
		C = A = yaw;
		D = B = pitch;
		b(x, y, z);
	}
}
