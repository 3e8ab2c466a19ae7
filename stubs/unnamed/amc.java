// Stand-in for the game (host; no registry serves it): a door of two blocks; metadata 1 means open, and an open one does not collide.
package unnamed;

public class amc extends apa
{
	public amc(int id, aif material)
	{
		super(id, material);
	}
	
	public boolean b_(aab world, int x, int y, int z)
	{
		return world.h(x, y, z) == 1;
	}
	
	@Override
	public Box b(aab world, int x, int y, int z)
	{
		return b_(world, x, y, z) ? null : super.b(world, x, y, z);
	}
	
	public void a(aab world, int x, int y, int z, boolean open)
	{
		for(int half = y - 1; half <= y + 1; ++half)
		{
			if(world.a(x, half, z) == cz)
			{
				world.set(x, half, z, cz, open ? 1 : 0);
			}
		}
	}
}
