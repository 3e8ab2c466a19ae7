// Stand-in for the game (host; no registry serves it): a creature's navigator. Paths are
// straight lines of block points; tick() is the host's move to the next point, or a bump
// into what blocks it.
package unnamed;

public class px
{
	private final ng entity;
	private aji path;
	public float speed;
	public boolean passDoors;
	
	public px(ng entity)
	{
		this.entity = entity;
	}
	
	public aji a(double x, double y, double z)
	{
		int[] from = {kx.c(entity.u), kx.c(entity.v), kx.c(entity.w)};
		int[] to = {kx.c(x), kx.c(y), kx.c(z)};
		
		if(!entity.q.f(to[0], to[1], to[2]))
		{
			return null;
		}
		
		int steps = Math.max(Math.abs(to[0] - from[0]), Math.max(Math.abs(to[1] - from[1]), Math.abs(to[2] - from[2])));
		ajh[] points = new ajh[steps + 1];
		
		for(int i = 0; i <= steps; ++i)
		{
			double part = steps == 0 ? 0.0D : (double) i / steps;
			points[i] = new ajh(step(from[0], to[0], part), step(from[1], to[1], part), step(from[2], to[2], part));
		}
		
		return new aji(points);
	}
	
	private static int step(int from, int to, double part)
	{
		return (int) Math.round(from + (to - from) * part);
	}
	
	public boolean a(aji path, float speed)
	{
		this.path = path;
		this.speed = speed;
		return path != null;
	}
	
	public void a(float speed)
	{
		this.speed = speed;
	}
	
	public boolean f()
	{
		return path == null || path.b();
	}
	
	public aji d()
	{
		return path;
	}
	
	public boolean c()
	{
		return passDoors;
	}
	
	public void tick()
	{
		if(!f())
		{
			ajh point = path.a(path.index);
			entity.G = !entity.q.a(entity, new Box(point.a + 0.2D, point.b, point.c + 0.2D, point.a + 0.8D, point.b + entity.P, point.c + 0.8D)).isEmpty();
			
			if(!entity.G)
			{
				entity.b(point.a + 0.5D, point.b, point.c + 0.5D);
				++path.index;
			}
		}
	}
}
