// Stand-in for the game (host; no registry serves it): a path point.
package unnamed;

public class ajh
{
	public final int a, b, c;
	
	public ajh(int x, int y, int z)
	{
		a = x;
		b = y;
		c = z;
	}
}
