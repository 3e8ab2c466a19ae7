// Stand-in for the game (host; no registry serves it): the world's vector pool.
package unnamed;

public class VecPool
{
	public arc a(double x, double y, double z)
	{
		return new arc(x, y, z);
	}
}
