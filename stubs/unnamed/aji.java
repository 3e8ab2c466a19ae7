// Stand-in for the game (host; no registry serves it): a path, its points and the index of
// the current one.
package unnamed;

public class aji
{
	private final ajh[] points;
	int index;
	
	public aji(ajh[] points)
	{
		this.points = points;
	}
	
	public ajh a(int i)
	{
		return points[i];
	}
	
	public int d()
	{
		return points.length;
	}
	
	public int e()
	{
		return index;
	}
	
	public boolean b()
	{
		return index >= points.length;
	}
	
	public boolean b(arc vector)
	{
		ajh last = points[points.length - 1];
		return last.a == kx.c(vector.c) && last.b == kx.c(vector.d) && last.c == kx.c(vector.e);
	}
}
