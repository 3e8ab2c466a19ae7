// Stand-in for the game (host; no registry serves it): a ray's hit on a block.
package unnamed;

public class ara
{
	public final int b, c, d;
	
	public ara(int x, int y, int z)
	{
		b = x;
		c = y;
		d = z;
	}
}
