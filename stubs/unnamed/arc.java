// Stand-in for the game (host; no registry serves it): a vector.
package unnamed;

public class arc
{
	public double c, d, e;
	
	public arc(double x, double y, double z)
	{
		c = x;
		d = y;
		e = z;
	}
	
	public arc a()
	{
		double length = b();
		return length < 1.0E-4D ? new arc(0.0D, 0.0D, 0.0D) : new arc(c / length, d / length, e / length);
	}
	
	public double b()
	{
		return Math.sqrt(b(this));
	}
	
	public double b(arc other)
	{
		return c * other.c + d * other.d + e * other.e;
	}
	
	public arc c(double x, double y, double z)
	{
		return new arc(c + x, d + y, e + z);
	}
}
