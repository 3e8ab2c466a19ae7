// Stand-in for the game (host; no registry serves it): a box, from (a, b, c) to (d, e, f).
package unnamed;

public class Box
{
	public final double a, b, c, d, e, f;
	
	public Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		a = minX;
		b = minY;
		c = minZ;
		d = maxX;
		e = maxY;
		f = maxZ;
	}
	
	public Box b(double x, double y, double z)
	{
		return new Box(a - x, b - y, c - z, d + x, e + y, f + z);
	}
	
	public boolean intersects(Box other)
	{
		return other.d > a && other.a < d && other.e > b && other.b < e && other.f > c && other.c < f;
	}
}
