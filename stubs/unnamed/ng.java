// Stand-in for the game (host; no registry serves it): a living entity.
package unnamed;

import java.util.Random;

public class ng extends mp
{
	private final px navigator = new px(this);
	private final Random random = new Random();
	public ng attackTarget;
	
	public ng(aab world)
	{
		super(world);
	}
	
	public px aC()
	{
		return navigator;
	}
	
	public Random aE()
	{
		return random;
	}
	
	public void b(ng target)
	{
		attackTarget = target;
	}
	
	public float e()
	{
		return P * 0.85F;
	}
	
	public arc i(float partialTicks)
	{
		float cosYaw = kx.b(-A * 0.017453292F - (float) Math.PI);
		float sinYaw = kx.a(-A * 0.017453292F - (float) Math.PI);
		float negCosPitch = -kx.b(-B * 0.017453292F);
		return q.U().a(sinYaw * negCosPitch, kx.a(-B * 0.017453292F), cosYaw * negCosPitch);
	}
	
	/** True when no block that blocks movement stands on the line between the two eyes. */
	public boolean n(mp other)
	{
		double otherEyes = other instanceof ng ? ((ng) other).e() : 0.0D;
		arc from = q.U().a(u, v + e(), w);
		arc to = q.U().a(other.u - u, other.v + otherEyes - from.d, other.w - w);
		int steps = (int) (to.b() * 10.0D) + 1;
		
		for(int i = 0; i <= steps; ++i)
		{
			arc point = from.c(to.c * i / steps, to.d * i / steps, to.e * i / steps);
			int id = q.a(kx.c(point.c), kx.c(point.d), kx.c(point.e));
			
			if(id != 0 && apa.r[id].cO.c())
			{
				return false;
			}
		}
		
		return true;
	}
}
