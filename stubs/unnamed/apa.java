// Stand-in for the game (host; no registry serves it): a block type, registered by id.
package unnamed;

public class apa
{
	public static final apa[] r = new apa[4096];
	public static final amc aI = new amc(64, new aif(true, false));
	public static final amc aP = new amc(71, new aif(true, false));
	public final int cz;
	public final aif cO;
	
	public apa(int id, aif material)
	{
		cz = id;
		cO = material;
		r[id] = this;
	}
	
	/** Whether a ray may stop here: a liquid only when fluids are traced and it is still (meta 0). */
	public boolean a(int meta, boolean fluid)
	{
		return !cO.liquid || fluid && meta == 0;
	}
	
	public Box b(aab world, int x, int y, int z)
	{
		return cO.c() ? new Box(x, y, z, x + 1, y + 1, z + 1) : null;
	}
	
	/** The hit where the segment from start to end meets this block's cube, or null. */
	public ara a(aab world, int x, int y, int z, arc start, arc end)
	{
		double[] from = {start.c, start.d, start.e};
		double[] to = {end.c, end.d, end.e};
		int[] min = {x, y, z};
		double enter = 0.0D;
		double leave = 1.0D;
		
		for(int axis = 0; axis < 3; ++axis)
		{
			double length = to[axis] - from[axis];
			
			if(length == 0.0D)
			{
				if(from[axis] < min[axis] || from[axis] > min[axis] + 1)
				{
					return null;
				}
			}
			else
			{
				double first = (min[axis] - from[axis]) / length;
				double second = (min[axis] + 1 - from[axis]) / length;
				enter = Math.max(enter, Math.min(first, second));
				leave = Math.min(leave, Math.max(first, second));
			}
		}
		
		return enter <= leave ? new ara(x, y, z) : null;
	}
}
